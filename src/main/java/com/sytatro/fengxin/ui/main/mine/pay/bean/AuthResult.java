/*
 * Takes the raw map from an Alipay auth call and keeps three strings from it. The constructor does
 * all the parsing once, so the getters only read fields, and any value that is not found stays
 * null.
 */
package com.sytatro.fengxin.ui.main.mine.pay.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay authorisation result: the map's "resultStatus", and from its "result"
 * ("a=b&c=d" pairs) "result_code" and "auth_code". removeBrackets strips the quotes around values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no "result" entry, resultStatus is still kept, but both code fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The split uses "&" only, so a value that itself contains "&" gets cut at that point.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A piece without "=" carries no value and is skipped.
            if (eq < 0) {
                continue;
            }
            // The value is everything after the first "=", so "a=b=c" gives "b=c".
            String value = pair.substring(eq + 1);
            // With removeBrackets, result_code="200" becomes 200; a lone quote is too short to
            // strip and is kept as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched by prefix, and if a key appears twice, the later value overwrites
            // the earlier one.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
