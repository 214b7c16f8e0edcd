// Stand-in for the Alipay SDK's authorisation: refuses, because Alipay is not reachable here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/** Never authorises: the answer is always resultStatus "4000" with a memo saying why. */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Answers at once, on the calling thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.unavailable();
    }
}
