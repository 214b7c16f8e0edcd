/*
 * Drives the send and detail screens with OkGo form posts, each carrying the cached user token
 * from AccountUtils. sendRedPack posts the packet and reports the server's id through sendSucess.
 * getRedPackDetail is a two-step chain: only after the detail arrives and is shown does checkPower
 * post a second request, whose Integer answer goes to checkResult. Failures of sendRedPack and
 * getRedPackDetail go to the view's onError.
 */
package com.sytatro.fengxin.ui.main.redpacket.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.contact.red.GroupRedBean;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedReceivedDetailBean;
import com.sytatro.fengxin.ui.main.redpacket.contract.SendRedPackContract;
import com.sytatro.fengxin.util.AccountUtils;

/** Sends a red packet paid from the balance, and loads a red packet's detail. */
public class SendRedPackPresenter implements SendRedPackContract.Presenter {
    private final Context context;
    private final SendRedPackContract.View mView;

    public SendRedPackPresenter(Context context, SendRedPackContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /** A group packet (with a group id) is shared at random ("1"), a one-to-one packet is type "0". */
    @Override
    public void sendRedPack(String quantity, String title, String money, String pay_pwd, String userIds, String local_group_id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("pay_pwd", pay_pwd);
        // TextUtils.isEmpty treats null and "" alike. Either one sends type "0" and leaves
        // group_id out entirely, rather than sending it empty. For example, "123" gives type "1"
        // with group_id 123.
        params.put("type", TextUtils.isEmpty(local_group_id) ? "0" : "1");
        if (!TextUtils.isEmpty(local_group_id)) {
            params.put("group_id", local_group_id);
        }
        params.put("money", money);
        params.put("quantity", quantity);
        params.put("title", title);
        // userIds goes out as one String, so joining several ids is the caller's job.
        params.put("user_ids", userIds);
        OkGo.<LazyResponse<GroupRedBean>>post(UrlUtils.give_gift)
                .params(params)
                .execute(new JsonCallback<LazyResponse<GroupRedBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<GroupRedBean>> response) {
                        super.onSuccess(response);
                        // The view gets only the result's getId_3 value as a String, not the whole
                        // GroupRedBean.
                        mView.sendSucess(response.body().getResult().getId_3());
                    }

                    @Override
                    public void onError(Response<LazyResponse<GroupRedBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    /** The detail, then whether this user may see every share (Gift/check: 1 = yes). */
    @Override
    public void getRedPackDetail(final String gift_id, String group_chat_id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("gift_id", gift_id);
        // The group chat id is sent under the key group_emchat_id, which differs from the
        // parameter's name.
        params.put("group_emchat_id", group_chat_id);
        OkGo.<LazyResponse<RedReceivedDetailBean>>post(UrlUtils.gift_childlist)
                .params(params)
                .execute(new JsonCallback<LazyResponse<RedReceivedDetailBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<RedReceivedDetailBean>> response) {
                        super.onSuccess(response);
                        mView.showRedDetail(response.body().getResult());
                        // Runs after showRedDetail, so the view has the detail before checkResult
                        // can arrive. If the detail request fails, checkPower never runs. gift_id
                        // is final so this anonymous callback can read it.
                        checkPower(gift_id);
                    }

                    @Override
                    public void onError(Response<LazyResponse<RedReceivedDetailBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    private void checkPower(String gift_id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("gift_id", gift_id);
        OkGo.<LazyResponse<Integer>>post(UrlUtils.isHavaPower)
                .params(params)
                .execute(new JsonCallback<LazyResponse<Integer>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Integer>> response) {
                        super.onSuccess(response);
                        Integer result = response.body().getResult();
                        // A null result is reported as 0, so the view always receives a non-null
                        // Integer.
                        mView.checkResult(result == null ? 0 : result);
                    }
                });
    }
}
