/*
 * Fetches the logged-in user's profile with the stored token and passes it to the view when the
 * status is 1; any other status shows the server's message.
 */
package com.sytatro.fengxin.ui.main.mine;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MinePresenter implements MineContract.Presenter {
    MineContract.View mView;
    Context context;

    public MinePresenter(Context context, MineContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMineData() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // Only onSuccess is overridden, so this presenter never calls the view's onError or
        // onEmpty.
        OkGo.<LazyResponse<MineBean>>post("https://app.chat.example/Api/UserApi/getUserinfo").params(params)
                .execute(new JsonCallback<LazyResponse<MineBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<MineBean>> response) {
                        // data is read before the status check but used only when the status is 1.
                        MineBean bean = response.body().data;
                        if (response.body().status == 1) {
                            mView.refreshData(bean);
                        } else {
                            ToastUtil.showToast(response.body().info);
                        }
                    }
                });
    }
}
