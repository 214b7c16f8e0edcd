// Stand-in for the OkGo HTTP library: a callback whose body is the response text.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String text = new StringConvert().convertResponse(response);
        response.close();
        return text;
    }
}
