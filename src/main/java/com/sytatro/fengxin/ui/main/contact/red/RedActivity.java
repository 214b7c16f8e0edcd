/*
 * Lets the user send a red packet in a one-to-one or group chat. It loads the wallet balance,
 * checks the amount and count, and then pays from the balance after a password dialog, or through
 * WeChat Pay or Alipay. A balance payment calls sendRed or sendSingleRed directly with the entered
 * password. A third-party payment first asks the server for an order, keeps its number in order_sn
 * and hands off to the payment SDK. The send request is then made when a chat command message with
 * action "发红包" arrives, and a successful send posts an EventBusUtils message with the packet id
 * and title and closes the screen.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.MyApplication;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.bean.WXBean;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.PaymentUtil;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.widget.AmountEditText;
import com.sytatro.fengxin.widget.paydialog.DialogWidget;
import com.sytatro.fengxin.widget.paydialog.PayPasswordView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_price)
    AmountEditText etPrice;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_yu)
    TextView tvYu;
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
    @BindView(R.id.ll_red_count)
    LinearLayout llRedCount;
    @BindView(R.id.et_count)
    EditText et_count;
    /**
     * Trimmed amount text, read when btn_1 is clicked; both send requests pass it as money and
     * both payment requests pass it as order_amount.
     */
    private String price;
    private String MemBerCount;
    private String toChatUsername;
    /**
     * Password dialog; it is assigned after getDecorViewDialog returns, and both pay-view
     * callbacks clear it.
     */
    private DialogWidget mDialogWidget;
    private String context;
    /**
     * Packet quantity; it stays "1" in one-to-one chats because et_count is only read when
     * chatType is 2.
     */
    private String count = "1";
    /**
     * Wallet balance string from myWallet; it is null until that request succeeds, and while it is
     * empty every balance payment reports insufficient funds.
     */
    private String user_balance;
    /**
     * A value of 2 selects group mode (count row shown, type 1 and group_id sent); any other
     * value, including the default 0 when the intent lacks it, means one-to-one.
     */
    protected int chatType;
    private String group_id;
    /**
     * Order number returned in the info field by dopay or doalipay; it stays empty for balance
     * payments and is sent with every send request.
     */
    private String order_sn ="";
    String title = "";
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_single_red);
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy, so the listener lives as long as the activity.
        registerMessageListener();
    }

    /**
     * Kept in a field so onDestroy can remove the same instance from the chat manager.
     */
    protected EMMessageListener messageListener = null;

    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Only command messages whose action is "发红包" trigger a send; other actions are
                // ignored.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    //获取消息body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    if (action.equals("发红包")) {
                        try {
                            // A missing is_group attribute reads as 0 and leads to the one-to-one
                            // request.
                            int is_group = message.getIntAttribute("is_group",0);
                            String order_sns = message.getStringAttribute("order_sn");
                            // MyApplication.sendId holds the last order number handled, so two
                            // deliveries for order A trigger one send, and a later order B
                            // triggers another. The request itself sends this activity's order_sn
                            // field, not order_sns.
                            if (!order_sns.equals(MyApplication.sendId)) {
                                MyApplication.sendId = order_sns;
                                if (is_group == 1) {
                                    // On this path the password is empty; only the balance flow
                                    // through getDecorViewDialog passes one.
                                    sendRed("");
                                } else {
                                    sendSingleRed("");
                                }
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void processLogic() {
        tvTitle.setText("发红包");
        // Registering needs the onEvent subscriber below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        MemBerCount = getIntent().getStringExtra("MemBerCount");
        chatType = getIntent().getIntExtra("chatType", 0);
        group_id = getIntent().getStringExtra("group_id");
        // Only group mode shows the count field; one-to-one keeps count at "1".
        if (chatType == 2) {
            llRedCount.setVisibility(View.VISIBLE);
        } else {
            llRedCount.setVisibility(View.GONE);
        }
        getMineData();
    }

    /**
     * Posts the token to myWallet. On status 1 it stores data.user_balance and shows it; otherwise
     * it toasts info. A body that is not JSON, or that lacks data, gives a network-error toast and
     * leaves user_balance unchanged.
     */
    public void getMineData() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://api.redpacket.example/Api/UserApi/myWallet ", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject mJSONObject = new JSONObject(response.body());
                    int status = mJSONObject.optInt("status");
                    String info = mJSONObject.optString("info");
                    if (status == 1) {
                        JSONObject data = mJSONObject.getJSONObject("data");
                        user_balance = data.optString("user_balance");
                        tvYu.setText("余额(剩余¥" + user_balance + ")");
                    } else {
                        ToastUtil.showToast(info);
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("网络错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("网络错误");
            }
        });
    }

    /**
     * One handler serves the back arrow, the send button and the four payment rows. The three
     * selectable rows act as a radio group: each click checks one box and clears the other two.
     * The bank row only shows a toast.
     */
    @OnClick({R.id.img_back, R.id.btn_1, R.id.rl_yu, R.id.rl_alipay, R.id.rl_wechat, R.id.rl_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_1:
                // The keyboard is forced on for etContext and then hidden for this window, so it
                // is closed before validation toasts appear.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContext, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                price = etPrice.getText().toString().trim();
                // Checks run in this order: empty amount, amount not above zero, then an empty
                // count in group mode. Each failure toasts and stops, and "0.00" parses to 0 and
                // is refused.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入红包金额");
                    return;
                }
                if (Double.parseDouble(price)<=0) {
                    ToastUtil.showToast("金额不能为0");
                    return;
                }
                // A trailing point is padded and written back into the field, so "5." becomes
                // "5.00" before it is sent.
                if (price.endsWith(".")){
                    price=price+"00";
                    etPrice.setText(price);
                }
                if (chatType == 2) {
                    count = et_count.getText().toString().trim();
                    if (TextUtils.isEmpty(count)) {
                        ToastUtil.showToast("请输入红包数量");
                        return;
                    }
                }
                context = etContext.getText().toString().trim();
                // The first checked box in the order balance, WeChat, Alipay picks the payment
                // method; if none is checked the click ends here with no request.
                if (cbYe.isChecked()) {
                    // The balance and amount are compared as doubles, so a balance of "10.5"
                    // against an amount of "20" is refused, and an empty balance is refused too.
                    if (TextUtils.isEmpty(user_balance) || Double.parseDouble(user_balance) < Double.parseDouble(price)) {
                        ToastUtil.showToast("余额不足");
                        return;
                    }
                    // A pay_pwd flag of "1" means a payment password exists; otherwise the user is
                    // sent to set one and no packet is sent.
                    if (AccountUtils.getUser().getPay_pwd().equals("1")) {
                        mDialogWidget = new DialogWidget(RedActivity.this, getDecorViewDialog());
                        mDialogWidget.show();
                    } else {
                        ToastUtil.showToast("支付密码未设置");
                        startActivity(new Intent(this, SetPayPwdActivity.class));
                    }
                }
                else if (cbWechat.isChecked()) {
                    Wechatpay(price);
                } else if (cbAlipay.isChecked()) {
                    alipay(price);
                }
                break;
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
            case R.id.rl_bank:
                ToastUtil.showToast("暂未开通，敬请期待");
                break;
        }
    }

    /**
     * Sends the packet through giveGift: type 1 with group_id in group mode, type 0 otherwise,
     * plus amount, count, title, password and order number. On status 1, the id from getId_3 and
     * the title go out as event code 20, with "恭喜发财" as the title when no text was entered, and
     * the screen closes. Otherwise the server's info is toasted.
     */
    public void sendRed(String key) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(), new boolean[0]);
        httpParams.put("pay_pwd", key + "", new boolean[0]);
        if (chatType == 2) {
            httpParams.put("type", "1", new boolean[0]);
            httpParams.put("group_id", group_id, new boolean[0]);
        } else {
            httpParams.put("type", "0", new boolean[0]);
        }
        httpParams.put("money", price, new boolean[0]);
        httpParams.put("quantity", count, new boolean[0]);
        httpParams.put("title", context + "", new boolean[0]);
        httpParams.put("order_sn",order_sn,new boolean[0]);
        OkGo.<LazyResponse<GroupRedBean>>post("https://api.redpacket.example/Api/Gift/giveGift").params(httpParams).execute(new JsonCallback<LazyResponse<GroupRedBean>>() {

            @Override
            public void onSuccess(Response<LazyResponse<GroupRedBean>> response) {
                super.onSuccess(response);
                if (response.body().getStatus() == 1) {
                    String red_id = response.body().getResult().getId_3();
                    if (TextUtils.isEmpty(context)) {
                        EventBusUtils.post(new EventBusUtils.EventMessage<String>(20, red_id, "恭喜发财"));
                    } else {
                        EventBusUtils.post(new EventBusUtils.EventMessage<String>(20, red_id, context));
                    }
                    finish();
                } else {
                    ToastUtils.showShort(response.body().getInfo());
                }
            }
        });

    }

    /**
     * 发单聊红包
     */
    public void sendSingleRed(String key) {
        // One-to-one send through outRed, keyed by the peer's chat user name from the intent; no
        // type or quantity is sent. On success the packet id comes from getInfo of the result, and
        // the rest matches sendRed.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(), new boolean[0]);
        httpParams.put("title", context + "", new boolean[0]);
        httpParams.put("money", price, new boolean[0]);
        httpParams.put("pay_pwd", key + "", new boolean[0]);
        httpParams.put("user_emchat_name", toChatUsername, new boolean[0]);
        httpParams.put("order_sn",order_sn,new boolean[0]);
        OkGo.<LazyResponse<SingleRedBean>>post("https://api.redpacket.example/Api/Gift/outRed").params(httpParams).execute(new JsonCallback<LazyResponse<SingleRedBean>>() {

            @Override
            public void onSuccess(Response<LazyResponse<SingleRedBean>> response) {
                super.onSuccess(response);
                if (response.body().getStatus() == 1) {
                    String redid = response.body().getResult().getInfo();
                    if (TextUtils.isEmpty(context)) {
                        EventBusUtils.post(new EventBusUtils.EventMessage<String>(20, redid, "恭喜发财"));
                    } else {
                        EventBusUtils.post(new EventBusUtils.EventMessage<String>(20, redid, context));
                    }
                    finish();
                } else {
                    ToastUtils.showShort(response.body().getInfo());
                }
            }
        });
    }

    /**
     * Asks dopay for a WeChat order with type 2, the amount, the peer name, and is_group 1 only in
     * group mode; the progress dialog stays up until either callback runs. On status 1, info is
     * kept as order_sn and the data fields are copied into a WXBean for PaymentUtil.payWxPayment.
     * The packet itself is sent later from the command listener.
     */
    public void Wechatpay(String money) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(), new boolean[0]);
        httpParams.put("type", "2", new boolean[0]);
        httpParams.put("order_amount", "" + money, new boolean[0]);
        httpParams.put("emchat_name", getIntent().getStringExtra("toChatUsername"), new boolean[0]);
        if (chatType == 2) {
            httpParams.put("is_group", "1", new boolean[0]);
        }
        progressDialog.show();
        OkGoRequest.post("https://api.redpacket.example/Api/Wxpay/dopay", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject mJSONObject = new JSONObject(response.body());
                    int status = mJSONObject.optInt("status");
                    String info = mJSONObject.optString("info");
                    if (status == 1) {
                        order_sn = info;
                        // A missing field in data throws JSONException, which the inner handler
                        // catches with a payment-failed toast.
                        JSONObject data = mJSONObject.optJSONObject("data");
                        try {
                            String appID = data.getString("appid");
                            String nonceStr = data.getString("noncestr");
                            String packageValue = data.getString("package");
                            String partnerId = data.getString("partnerid");
                            String prepayId = data.getString("prepayid");
                            String sign = data.getString("sign");
                            // timestamp is read as a number and stored in WXBean as a string.
                            String timeStamp = data.getLong("timestamp") + "";
                            // The app id from the server is used both to create the API and to
                            // register it before payment.
                            IWXAPI api = WXAPIFactory.createWXAPI(RedActivity.this, appID);
                            api.registerApp(appID);
                            WXBean wxBean = new WXBean();
                            wxBean.setAppid(appID);
                            wxBean.setNoncestr(nonceStr);
                            wxBean.setPackageX(packageValue);
                            wxBean.setPartnerid(partnerId);
                            wxBean.setPrepayid(prepayId);
                            wxBean.setSign(sign);
                            wxBean.setTimestamp(timeStamp);
                            PaymentUtil.payWxPayment(api, wxBean);
                        } catch (JSONException e) {
                            ToastUtils.showShort("支付失败");
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort(info);
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("支付失败");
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
     * Same order request as Wechatpay, but against doalipay; the data field is passed as a string
     * to PaymentUtil.payAlipay. The catch here takes any Exception, not only JSON errors.
     */
    public void alipay(String money) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(), new boolean[0]);
        httpParams.put("type", "2", new boolean[0]);
        httpParams.put("order_amount", "" + money, new boolean[0]);
        httpParams.put("emchat_name", getIntent().getStringExtra("toChatUsername"), new boolean[0]);
        if (chatType == 2) {
            httpParams.put("is_group", "1", new boolean[0]);
        }
        progressDialog.show();
        OkGoRequest.post("https://api.redpacket.example/Api/Alipay/doalipay", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject mJSONObject = new JSONObject(response.body());
                    int status = mJSONObject.optInt("status");
                    String info = mJSONObject.optString("info");
                    if (status == 1) {
                        order_sn   = info ;   //为传给服务端的支付号
                        String data = mJSONObject.optString("data");
                        PaymentUtil.payAlipay(RedActivity.this, data);

                    } else {
                        ToastUtils.showShort(info);
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("支付失败");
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
     * Undoes both registrations made during setup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedEvent event) {

    }

    /**
     * Builds the password entry view for the dialog. Both callbacks dismiss mDialogWidget and null
     * it, which relies on the field being assigned after this method returns and before the user
     * acts. A confirmed key goes to sendRed in group mode and to sendSingleRed otherwise.
     */
    protected View getDecorViewDialog() {
        PayPasswordView payView = PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String key) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                if (chatType == 2) {
                    sendRed(key);
                } else {
                    sendSingleRed(key);
                }
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        });
        return payView.getView();
    }
}
