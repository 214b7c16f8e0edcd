/*
 * Screen for sending one red packet in a chat: it binds its views, registers on EventBus and
 * fetches the wallet balance to show in the balance row. The three payment rows act as a single
 * choice by toggling their checkboxes. A RedEvent with index 3 calls sendRed, which reads amount
 * and message from the inputs, posts them with the stored order number, and on success broadcasts
 * a SendRedEvent and closes. The alipay and Wechatpay requests store the returned info string in
 * order_sn, which a later sendRed sends along; the activity leaves EventBus in onDestroy.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.widget.AmountEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通红包
 */

public class SingleRedActivity extends BaseActivity {



    /**
     * Fields are filled by ButterKnife.bind in loadViewLayout from the matching layout ids, stay
     * null before that, and are set back to null by the binding's unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_price)
    AmountEditText etPrice;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    /**
     * After any row tap, onViewClicked leaves exactly one of cbYe, cbAlipay and cbWechat checked.
     */
    @BindView(R.id.cb_ye)
    CheckBox cbYe;
    @BindView(R.id.rl_yu)
    RelativeLayout rlYu;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;

    /**
     * Message text, read from etContext at send time; when empty, the default greeting goes into
     * the chat event instead.
     */
    private String context;
    private String price;
    /**
     * Kept as the server's string and shown as is, never parsed as a number.
     */
    private String user_balance;
    /**
     * Starts empty, so sendRed posts an empty order number unless an alipay or Wechatpay response
     * stored one first.
     */
    private String order_sn="";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;





    @Override
    protected void loadViewLayout() {
        // The layout must be set before bind, because binding looks views up in the window's decor
        // view.
        setContentView(R.layout.activity_single_red);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        tvTitle.setText("发红包");
        // Pairs with unregister in onDestroy; onEvent receives RedEvent only between these two
        // calls.
        EventBus.getDefault().register(this);

        getMineData();
    }

    //获取余额
    public void getMineData(){
        // Posts the user token; on status 1 it reads data.user_balance and writes it into tvYu,
        // and other statuses toast the server's info text. A JSON failure is only printed, and
        // network errors get no message of their own.
        HttpParams httpParams = new HttpParams();

        httpParams.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://api.app.example/Api/UserApi/myWallet ", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    if (status == 1) {
                        // getJSONObject throws when data is missing; the catch below then leaves
                        // the balance text unchanged.
                        JSONObject data = object.getJSONObject("data");
                        user_balance = data.optString("user_balance");
                        // For example, a user_balance of "12.50" shows as "余额(剩余¥12.50)".
                        tvYu.setText("余额(剩余"+"¥"+user_balance+")");

                    }else{
                        ToastUtil.showToast(info);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });

    }



    /**
     * The generated binding routes all five ids here, each through its own debouncing listener.
     */
    @OnClick({R.id.img_back, R.id.btn_1,R.id.rl_yu, R.id.rl_alipay, R.id.rl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_1:
                // btn_1 only shows the on_update string; it does not start a send.
                ToastUtils.showShort(getString(R.string.on_update));
                break;
            // Each row case checks its own box and clears the other two, so tapping a row switches
            // the payment choice.
            case R.id.rl_yu:
                cbYe.setChecked(true);
                cbAlipay.setChecked(false);
                cbWechat.setChecked(false);
                break;
            case R.id.rl_alipay:
                cbYe.setChecked(false);
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.rl_wechat:
                cbYe.setChecked(false);
                cbAlipay.setChecked(false);
                cbWechat.setChecked(true);
                break;
        }
    }

    /**
     * Reads amount and message again at call time, so the latest input is sent. Every call sends
     * type "0" and quantity "1". The progress dialog shows before the request and is dismissed in
     * both callbacks.
     */
    public void sendRed(String redpwd){
        price = etPrice.getText().toString().trim();
        context = etContext.getText().toString().trim();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token",AccountUtils.getUserToken());
        // String concatenation turns a null password into the text "null"; onEvent passes "", so
        // no password is sent from there.
        httpParams.put("pay_pwd",""+redpwd);
        httpParams.put("type","0");
        httpParams.put("money",price);
        httpParams.put("quantity","1");
        httpParams.put("title",""+context);
        // Carries whatever order number a previous alipay or Wechatpay response stored, or "" if
        // none ran.
        httpParams.put("order_sn",order_sn);

        progressDialog.show();
        OkGoRequest.post("https://api.app.example/Api/Gift/giveGift", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");

                    // On status 1 the data field holds the gift number; getString throws if it is
                    // absent, and then no event is posted, though the dialog is already dismissed.
                    if (status == 1) {
                        //发送成功

                        String gift_number = object.getString("data");
                        // A blank message such as "  " trims to "" and falls back to "恭喜发财", so
                        // the chat event always has a title.
                        if (TextUtils.isEmpty(context)){

                            EventBus.getDefault().post(new SendRedEvent(""+gift_number,"恭喜发财"));
                        }
                        else{
                            EventBus.getDefault().post(new SendRedEvent(""+gift_number,""+context));
                        }

                        // Closes only on success; on a failed status the screen stays open with
                        // the toast, so the user can try again.
                        finish();
                    } else {
                        ToastUtils.showShort(info);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures dismiss the dialog and show one generic error toast.
                super.onError(response);
                progressDialog.dismiss();
                ToastUtils.showShort("网络错误");

            }
        });
    }

    /**
     * Sends the amount given as the argument, not the input field, with type "2"; on status 1 the
     * info string becomes order_sn for a later sendRed.
     */
    public void Wechatpay(String price){
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_amount",""+price);
        httpParams.put("type","2");
        httpParams.put("token",AccountUtils.getUserToken());
        progressDialog.show();
        OkGoRequest.post("https://api.app.example/Api/Wxpay/dopay", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");

                    if (status == 1) {
                        // On success info is taken as the order number; otherwise the same info
                        // field is shown as the error message.
                        order_sn=info;
                        JSONObject data = object.optJSONObject("data");

                    } else {
                        ToastUtils.showShort(info);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
                ToastUtils.showShort("网络错误");
            }
        });
    }

    /**
     * The parameter price hides the field: order_amount uses the argument while money uses the
     * input text. For example, alipay("10") with "8" typed sends order_amount 10 and money 8.
     */
    public void alipay(String price){
        this.price = etPrice.getText().toString().trim();
        context = etContext.getText().toString().trim();
        final HttpParams httpParams = new HttpParams();
        httpParams.put("order_amount",""+price);
        httpParams.put("type","2");
        httpParams.put("user_type","1");
        httpParams.put("gift_type","0");
        httpParams.put("quantity","1");
        httpParams.put("title",""+context);
        httpParams.put("money",""+this.price);
        // The receiver's chat name comes from the launching intent's toChatUsername extra.
        httpParams.put("emchat_name",getIntent().getStringExtra("toChatUsername"));

        httpParams.put("token",AccountUtils.getUserToken());
        progressDialog.show();
        OkGoRequest.post("https://api.app.example/Api/Alipay/doalipay", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");

                    if (status == 1) {
                        // As in Wechatpay, info becomes the order number that sendRed sends later.
                        order_sn=info;
                        final String orderInfo=object.optString("data");
                        try {
                            final Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            progressDialog.dismiss();

                        }catch (Exception e){

                        }
                    } else {
                        ToastUtils.showShort(info);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressDialog.dismiss();
                ToastUtils.showShort("网络错误");

            }
        });
    }

    /**
     * MAIN delivers on the UI thread, so sendRed can show the progress dialog directly. Only index
     * 3 triggers a send, with no pay password (the event carries none); other indexes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedEvent messageEvent) {
        if (messageEvent.getIndex() ==3) {

            sendRed("");
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving EventBus here stops it holding this finished activity and delivering RedEvent to
        // it.
        EventBus.getDefault().unregister(this);

    }
}
