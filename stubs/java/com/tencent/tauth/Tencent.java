// Stand-in for the QQ sign-in SDK: refuses, because no QQ app or service is reachable here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Never signs in: every login ends in {@link IUiListener#onError}. */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Calls {@code listener.onError} on the main thread, after this call returns. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ sign-in is not available",
                        "no QQ app or service here (app id " + appId + ")"));
            }
        });
    }
}
