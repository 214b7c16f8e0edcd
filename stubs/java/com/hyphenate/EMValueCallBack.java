// Stand-in for the Hyphenate chat SDK 3.x: result callback carrying a value (called on a background thread).
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
