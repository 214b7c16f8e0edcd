// Stand-in for the OkGo HTTP library: a form POST (application/x-www-form-urlencoded) of the request's fields.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Sends the fields only as a urlencoded form, with no multipart or file upload as in OkGo.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.getUrlParams().entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(form.build()).build();
    }
}
