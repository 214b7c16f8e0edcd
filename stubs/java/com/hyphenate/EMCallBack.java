// Stand-in for the Hyphenate chat SDK 3.x: result callback of an asynchronous call (called on a background thread).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
