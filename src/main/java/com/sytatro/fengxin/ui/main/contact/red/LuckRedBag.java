/*
 * A fragment form that sends a group lucky red packet. It reads the amount, the count and an
 * optional message, then lets the user pick a payment method: wallet balance, WeChat or Alipay.
 * getLayout reads the arguments, registers a chat command listener, builds the progress dialog and
 * loads user_balance, which the balance check relies on. On the balance path, the password dialog
 * calls sendRed directly. On the WeChat and Alipay paths, the server's order number is stored in
 * order_sn, and sendRed runs later when a matching "发红包" command message arrives. A successful
 * sendRed posts event 20 and finishes the hosting activity.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytatro.fengxin.MyApplication;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼手气红包
 */

public class LuckRedBag extends BaseFragment {

    @BindView(R.id.et_price)
    AmountEditText etPrice;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.cb_ye)
    CheckBox cbYe;
    @BindView(R.id.cb_alipay)
    CheckBox cbAliapy;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.tv_yu)
    TextView tvYe;
    Unbinder unbinder;
    String toChatUsername;
    String MemBerCount;
    /**
     * Empty until a WeChat or Alipay order request succeeds; it then holds that response's info
     * string. sendRed sends whatever value is current, so on the balance path it is still empty
     * unless an earlier order in this fragment set it.
     */
    private String order_sn = "";
    protected Dialog progressDialog;
    private DialogWidget mDialogWidget;
    /**
     * Null until getMineData succeeds. The send check treats an empty value as insufficient
     * balance, so sending from the balance is refused until the wallet call returns.
     */
    private String user_balance;
    protected EMMessageListener messageListener = null;
    /**
     * price, count and context are captured on each send-button click and reused by sendRed,
     * including when sendRed runs later from the command listener, so they reflect the last click
     * rather than the current field text.
     */
    private String price;
    private String count;
    private String context;
    private String group_id;
    /**
     * Fixed at 2 here. That value selects the group branch in sendRed, adds is_group to both
     * payment requests, and lets the password dialog call sendRed.
     */
    int chatType=2;

    @Override
    public View getLayout(LayoutInflater inflater) {
        // Views must be bound before ll_1 is touched below; the Unbinder is kept for
        // onDestroyView.
        View view = inflater.inflate(R.layout.fragment_red_bag, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null here; any missing key simply leaves its field null.
        toChatUsername = getArguments().getString("toChatUsername");
        MemBerCount = getArguments().getString("MemBerCount");
        group_id = getArguments().getString("group_id");

        ll_1.setVisibility(View.VISIBLE);
        // Registered each time the view is built, and removed only in onDestroy.
        registerMessageListener();
        setDialog();
        // Runs asynchronously, so user_balance stays unset until the response arrives.
        getMineData();
        return view;
    }

    @Override
    protected void processLogic() {
    }


    /**
     * 获取钱包余额
     */
    public void getMineData() {
        // The request is tagged with this fragment through OkGoRequest.post, so onDestroyView can
        // cancel it.
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://api.chatapp.example/Api/UserApi/myWallet ", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    // Status 1 means success. The balance is kept as the raw string and shown as
                    // is; any other status shows the server's info text.
                    if (status == 1) {
                        JSONObject obj = object.getJSONObject("data");
                        user_balance = obj.optString("user_balance");
                        tvYe.setText("余额(剩余¥" + user_balance + ")");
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


    protected void registerMessageListener() {
        // Only command messages are handled; the other callbacks are left empty.
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    //获取消息body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                    // A packet is sent only for commands whose action is exactly "发红包".
                    if (action.equals("发红包")) {
                        try {
                            // Defaults to 0 when the attribute is absent, so a command without
                            // is_group never triggers a send.
                            int Is_group = message.getIntAttribute("is_group", 0);
                            // This local order_sn shadows the field. It is used only for
                            // de-duplication, while sendRed still sends the field value stored
                            // from the payment response. getStringAttribute throws
                            // HyphenateException when the attribute is missing, which the catch
                            // below absorbs.
                            String order_sn = message.getStringAttribute("order_sn");
                            // MyApplication.sendId remembers the last handled order number
                            // app-wide. For example, two commands carrying "A" in a row send once:
                            // the first stores "A", the second matches and is skipped.
                            if (!order_sn.equals(MyApplication.sendId)) {
                                MyApplication.sendId = order_sn;
                                if (Is_group == 1) {//1群聊
                                    // Called with an empty pay password; no password is collected
                                    // on this path.
                                    sendRed("");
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the tagged requests from getMineData, Wechatpay and alipay so their callbacks
        // don't run against unbound views. sendRed posts through OkGo without this tag, so its
        // request is not cancelled here.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed in onDestroy rather than onDestroyView, so the listener stays active for the
        // whole fragment lifetime, even while the view is torn down.
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }

    }

    private void setDialog() {
        // Shared by Wechatpay and alipay. Each shows it before its request and dismisses it in
        // both the success and error callbacks. Being cancelable, the user can also dismiss it
        // with back.
        progressDialog = new Dialog(getActivity(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_commom);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("拼命加载中...");

    }

    @OnClick({R.id.btn_1, R.id.rl_yu, R.id.rl_alipay, R.id.rl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1://塞入红包

                // The keyboard is shown for etContext and then hidden from the clicked view's
                // window, so it ends up closed before validation starts.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etContext, InputMethodManager.SHOW_FORCED);
                //隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                //1.获取单价
                price = etPrice.getText().toString().trim();
                // Checks run in a fixed order: price empty, then count empty, then price not
                // positive. For example, a price of "0.00" passes the empty check, parses to 0,
                // and is rejected as zero.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入红包金额");
                    return;
                }
                //2.获取红包个数
                count = etCount.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    ToastUtil.showToast("请输入红包数量");
                    return;
                }
                if (Double.parseDouble(price) <= 0) {
                    ToastUtil.showToast("金额不能为0");
                    return;
                }
                //3.获取口令
                context = etContext.getText().toString().trim();
                // The payment route follows whichever checkbox is ticked. If none is ticked, the
                // click validates the input and then does nothing.
                if (cbYe.isChecked()) {
                    // 余额尚未加载时按余额不足处理
                    if (TextUtils.isEmpty(user_balance) || Double.parseDouble(user_balance) < Double.parseDouble(price)) {
                        ToastUtil.showToast("余额不足");
                        return;
                    }
                    if (AccountUtils.getUser().getPay_pwd().equals("1")) {//已设置密码
                        // The widget is stored in the field because the password callbacks dismiss
                        // it through mDialogWidget.
                        mDialogWidget = new DialogWidget(getActivity(), getDecorViewDialog());
                        mDialogWidget.show();
                    } else {
                        ToastUtil.showToast("支付密码未设置");
                        startActivity(new Intent(getActivity(), SetPayPwdActivity.class));
                    }
                } else if (cbWechat.isChecked()) {//微信
                    Wechatpay(price);
                } else if (cbAliapy.isChecked()) {//支付宝
                    alipay(price);
                }

                break;
            // The three rows act as one radio group: each ticks its own box and clears the other
            // two, so at most one method is chosen.
            case R.id.rl_yu:
                cbYe.setChecked(true);
                cbAliapy.setChecked(false);
                cbWechat.setChecked(false);
                break;

            case R.id.rl_alipay:
                cbYe.setChecked(false);
                cbAliapy.setChecked(true);
                cbWechat.setChecked(false);
                break;

            case R.id.rl_wechat:
                cbYe.setChecked(false);
                cbAliapy.setChecked(false);
                cbWechat.setChecked(true);
                break;
        }
    }

    /**
     * 发红包
     */
    public void sendRed(String pay_pwd) {
        // Builds the send request from the price, count and context captured at the last click,
        // plus the current order_sn.
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("pay_pwd", pay_pwd + "");
        // With chatType 2, the packet is sent as type "1" with the group id; otherwise it is sent
        // as type "0" with no group id.
        if (chatType == 2) {
            params.put("type", "1");
            params.put("group_id", group_id);

        } else {
            params.put("type", "0");
        }
        params.put("money", price);
        params.put("quantity", count);
        params.put("title", context + "");
        params.put("order_sn", order_sn);

        // Posted without a tag, so this request runs even if the view is destroyed before it
        // returns.
        OkGo.<LazyResponse<GroupRedBean>>post("https://api.chatapp.example/Api/Gift/giveGift")
                .params(params)
                .execute(new JsonCallback<LazyResponse<GroupRedBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<GroupRedBean>> response) {
                        super.onSuccess(response);
                        // On status 1, id_3 from the result becomes the packet id. An empty
                        // message is replaced by "恭喜发财" before event 20 is posted. Any other
                        // status shows the server's info text.
                        if (response.body().getStatus() == 1) {
                            String redId = response.body().getResult().getId_3();
                            if (TextUtils.isEmpty(context)) {
                                EventBusUtils.post(new EventBusUtils.EventMessage<Object>(20, redId, "恭喜发财"));
                            } else {
                                EventBusUtils.post(new EventBusUtils.EventMessage<Object>(20, redId, context));
                            }
                            // Success closes the whole hosting activity, not just this fragment.
                            getActivity().finish();
                        } else {
                            ToastUtils.showShort(response.body().getInfo());
                        }

                    }
                });
    }


    /**
     * 发红包递微信支付
     */
    public void Wechatpay(String fil) {
        // Creates a WeChat order for the amount; the packet itself is not sent here. emchat_name
        // and is_group tie the order to this chat.
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type", "2");
        params.put("order_amount", fil + "");
        params.put("emchat_name", toChatUsername);
        if (chatType == 2) {
            params.put("is_group", "1");
        }
        progressDialog.show();
        OkGoRequest.post("https://api.chatapp.example/Api/Wxpay/dopay", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    // On status 1, info carries the order number. It is stored for the later
                    // sendRed triggered by the command listener.
                    if (status == 1) {
                        order_sn = info;
                        JSONObject js = object.optJSONObject("data");

                        try {
                            //2.获取必要参数
                            String appId = js.getString("appid");
                            String noncestr = js.getString("noncestr");
                            String Package = js.getString("package");
                            String partnerid = js.getString("partnerid");
                            String prepayid = js.getString("prepayid");
                            String sign = js.getString("sign");
                            // The timestamp arrives as a number and is turned into a string,
                            // because the WXBean setter takes a string.
                            String timestamp = "" + js.getLong("timestamp");

                            //3.发送支付请求
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), appId);
                            wxapi.registerApp(appId);
                            WXBean bean = new WXBean();
                            bean.setAppid(appId);
                            bean.setNoncestr(noncestr);
                            bean.setPackageX(Package);
                            bean.setPartnerid(partnerid);
                            bean.setPrepayid(prepayid);
                            bean.setSign(sign);
                            bean.setTimestamp(timestamp);
                            PaymentUtil.payWxPayment(wxapi, bean);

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
     * 发红包递支付宝支付
     */

    public void alipay(String fil) {

        // Mirrors Wechatpay, but calls the Alipay endpoint, and the data is a single string handed
        // to PaymentUtil.payAlipay.
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type", "2");
        params.put("order_amount", fil + "");
        params.put("emchat_name", toChatUsername);
        if (chatType == 2) {
            params.put("is_group", "1");
        }
        progressDialog.show();
        OkGoRequest.post("https://api.chatapp.example/Api/Alipay/doalipay", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    if (status == 1) {
                        // As with WeChat, the order number in info is kept for the sendRed
                        // triggered after payment.
                        order_sn = info;
                        String js = object.optString("data");
                        PaymentUtil.payAlipay(getActivity(), js);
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

    protected View getDecorViewDialog() {
        // mDialogWidget is assigned only after this view is built, so both callbacks depend on the
        // field being set by the time the user taps. Both clear the field so a new dialog is
        // created on the next send.
        return PayPasswordView.getInstance("", getActivity(), new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                if (chatType == 2) {
                    // The entered password is passed straight to sendRed as pay_pwd; that happens
                    // only when chatType is 2.
                    sendRed(password);
                }
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }
}
