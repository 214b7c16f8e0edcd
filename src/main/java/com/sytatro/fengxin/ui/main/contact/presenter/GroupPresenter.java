/*
 * Fetches one page of the current user's groups from the server and hands the list to the view.
 */
package com.sytatro.fengxin.ui.main.contact.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.contact.bean.MyGroupBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class GroupPresenter implements GroupContract.Presenter {

    Context context;
    GroupContract.View mView;

    public GroupPresenter(Context context, GroupContract.View view) {
        this.context = context;
        this.mView = view;
    }


    @Override
    public void getGroupList(int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The page number is sent unchanged as p, next to the token.
        params.put("p",page);
        OkGo.<LazyResponse<List<MyGroupBean>>>post("https://api.groupchat.example/Api/Group/myGroups").params(params).execute(new JsonCallback<LazyResponse<List<MyGroupBean>>>(context,false) {
            @Override
            public void onSuccess(Response<LazyResponse<List<MyGroupBean>>> response) {
                super.onSuccess(response);

                // The body's result goes straight to the view with no merging, so combining pages
                // is left to the view.
                mView.showGroupData(response.body().getResult());
            }
        });
    }
}
