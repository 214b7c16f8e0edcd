/*
 * Fetches a transfer recipient from the server and submits a transfer, passing each result to the
 * TransMoneyContract.View given at construction. Both methods post form parameters with the user's
 * token through OkGo. On success they hand the response's result to that view; no failure path
 * calls the view here.
 */
package com.sytatro.fengxin.ui.main.transferaccounts;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class TransMoneyPresenter implements TransMoneyContract.Presenter {
    TransMoneyContract.View mView;
    Context context;
    public TransMoneyPresenter(Context context, TransMoneyContract.View mView) {
        this.context=context;
        this.mView=mView;
    }
    @Override
    public void getTransuserInfo(String userKey,int type) {
        HttpParams params=new HttpParams();
        params.put("token",AccountUtils.getUserToken());
        if(type==2){
            params.put("user_id",userKey);
        }else {
            params.put("user_emchat_name",userKey);
        }
        OkGo.<LazyResponse<TransUserInfoBean>>post("https://api.example/Api/Payment/scavengingTransferRecord")
                .params(params)
                .execute(new JsonCallback<LazyResponse<TransUserInfoBean>>(context,true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<TransUserInfoBean>> response) {
                        super.onSuccess(response);
                        mView.showUserInfo(response.body().getResult());
                    }
                });
    }

    @Override
    public void sendTransMoney(String user_ch_name, String money,String pay_pwd, String instruction,int type,String order_sn) {
        if(TextUtils.isEmpty(money)){
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        HttpParams params=new HttpParams();
        params.put("token",AccountUtils.getUserToken());
        params.put("user_emchat_name",user_ch_name);
        params.put("money",money);
        params.put("pay_pwd",pay_pwd);
        params.put("type",type);
        if(!TextUtils.isEmpty(instruction)){
            params.put("transfer_notes",instruction);
        }
        if(!TextUtils.isEmpty(order_sn)){
            params.put("order_sn",order_sn);
        }
        OkGo.<LazyResponse<String>>post("https://api.example/Api/Payment/transferAccounts")
                .params(params)
                .execute(new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<String>> response) {
                        super.onSuccess(response);
                        mView.sendSuccess(response.body().getResult());
                    }
                });
    }
}
