/*
 * Searches for a user by keyword and shows the result. searchFriend posts the token and keyword,
 * and the callback receives the raw body as a string. It reads status, data and info from that
 * string with fastjson and turns data into a FriendInfobean only when status is 1. Any other
 * status makes the view show its empty state.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.ui.main.message.contract.SearchInfoContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class SearchInfoPresenter implements SearchInfoContract.Presenter {
    Context context;
    SearchInfoContract.View mView;

    public SearchInfoPresenter(Context context, SearchInfoContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void searchFriend(String keyword) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("keyword", keyword);

        OkGo.<Object>post("https://app.chat-service.example/Api/FriendsApi/searchUser")
                .params(httpParams)
                .execute(new AbsCallback<Object>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        // The body is the String produced by convertResponse below, which is why
                        // this cast holds; each field is read by parsing that string again.
                        int status = JSON.parseObject((String) response.body()).getInteger("status");
                        String data = JSON.parseObject((String) response.body()).getString("data");
                        String info = JSON.parseObject((String) response.body()).getString("info");

                        if (status == 1) {
                            FriendInfobean bean = JSON.parseObject(data, FriendInfobean.class);
                            mView.showUserInfo(bean);
                        } else {
                            mView.onEmpty();
                        }
                    }

                    // Converts the HTTP body to text with OkGo's StringConvert and closes the
                    // response once the string is in hand, so the raw JSON reaches onSuccess
                    // unparsed.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        String s = new StringConvert().convertResponse(response);
                        response.close();
                        return s;
                    }
                });
    }
}
