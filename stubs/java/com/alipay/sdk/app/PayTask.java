// Stand-in for the Alipay SDK's payment: refuses, because Alipay is not reachable here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Never pays: the answer is always resultStatus "4000" with a memo saying why. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, on the calling thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return unavailable();
    }

    /** The result map of a refused call: "resultStatus", "memo" and an empty "result". */
    static Map<String, String> unavailable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available here");
        result.put("result", "");
        return result;
    }
}
