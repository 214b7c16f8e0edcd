/*
 * Builds an OSS client per instance and sends uploads through it. The constructor picks the
 * endpoint once: the fixed ENDPOINT, unless MyApplication.apiBase() gives a base URL, whose
 * scheme, host and port are used instead. Each upload goes to BUCKET under the caller's object
 * key, and its outcome reaches the callback asynchronously.
 */
package com.sytatro.fengxin.util.ossoperator;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sytatro.fengxin.MyApplication;

import okhttp3.HttpUrl;

/** Uploads the user's pictures into the app's bucket on Aliyun OSS (at the "api.base" backend when that is set). */
public class OSSOperUtils {

    private static final String ENDPOINT = "https://oss.app.example";
    private static final String BUCKET = "fengxin";

    private final OSSClient client;

    private OSSOperUtils(Context context) {
        HttpUrl base = MyApplication.apiBase();
        String endpoint = base == null ? ENDPOINT : base.scheme() + "://" + base.host() + ":" + base.port();
        OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");
        // The application context is passed, so the client keeps no reference to an activity.
        client = new OSSClient(context.getApplicationContext(), endpoint, credentials);
    }

    public static OSSOperUtils newInstance(Context context) {
        return new OSSOperUtils(context);
    }

    public void putObjectMethod(String objectKey, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        client.asyncPutObject(new PutObjectRequest(BUCKET, objectKey, localPath), callback);
    }
}
