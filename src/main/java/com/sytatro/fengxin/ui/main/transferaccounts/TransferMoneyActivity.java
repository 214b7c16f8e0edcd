/*
 * Screen for sending money to one chat user: it looks up the recipient, lets the user pick a
 * payment option, and returns the created transfer record to the caller. processLogic reads the
 * intent extras and asks TransMoneyPresenter for the recipient, which arrives in showUserInfo.
 * With cbYe checked, the pay-password dialog sends the transfer directly. With Alipay or WeChat,
 * the server first creates an order whose number is kept in order_sn, the payment SDK opens, and
 * the transfer is sent only when a chat command message with action "转账" arrives. sendSuccess then
 * returns the result and closes.
 */
package com.sytatro.fengxin.ui.main.transferaccounts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.bean.WXBean;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.PaymentUtil;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.widget.AmountEditText;
import com.sytatro.fengxin.widget.paydialog.DialogWidget;
import com.sytatro.fengxin.widget.paydialog.PayPasswordView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.EMLog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferMoneyActivity extends BaseActivity implements TransMoneyContract.View {

    @BindView(R.id.ivHeader)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.et_money)
    AmountEditText etMoney;
    @BindView(R.id.et_trans_instruction)
    EditText etTransInstruction;
    @BindView(R.id.cb_ye)
    CheckBox cbYe;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    private TransMoneyContract.Presenter presenter;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_can_use_money)
    TextView tvCanUseMoney;
    @BindView(R.id.rl_yu)
    LinearLayout rlYu;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Read from the chatType extra; the value 2 adds is_group=1 to both order requests.
     */
    protected int chatType;
    /**
     * Starts as the user_chat_name extra and is then replaced by the server's user_emchat_name in
     * showUserInfo. Requests after the lookup therefore use the server's value, even when type 2
     * passed a user id.
     */
    private String user_chat_name;
    private String money;
    /**
     * Copied from the type extra and used for the lookup; it also decides transType in
     * processLogic.
     */
    protected int type;
    /**
     * Non-null only while the pay-password dialog is open; both dialog callbacks dismiss and clear
     * it.
     */
    private DialogWidget mDialogWidget;
    private String user_balance;
    /**
     * Empty until an Alipay or WeChat order request succeeds and stores its order number. Only a
     * non-empty value lets a transfer command message send the transfer.
     */
    private String order_sn="";

    @Override
    protected void loadViewLayout() {
        // The layout must be bound before the view fields are used. The chat listener registered
        // here stays active until onDestroy removes it.
        setContentView(R.layout.activity_transfer_money);
        ButterKnife.bind(this);
        registerMessageListener();
    }

    @Override
    protected void processLogic() {
        setActivityTitle("转账");
        user_chat_name = getIntent().getStringExtra("user_chat_name");
        chatType = getIntent().getIntExtra("chatType", 0);
        type = getIntent().getIntExtra("type", 0);
        presenter = new TransMoneyPresenter(this, this);
        // type 2 gives transType 1, and any other type leaves 0; transType is the type sent with
        // the transfer.
        if (type == 2) {
            transType = 1;
        }
        presenter.getTransuserInfo(user_chat_name, type);
    }

    /**
     * Stays null if registration never ran, which onDestroy checks before removing it.
     */
    protected EMMessageListener messageListener = null;

    /**
     * register message listener
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Each command message in the batch is checked on its own, and an exception from
                // one send is printed without stopping the loop.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();
                    // Only the action "转账" counts, and only once an order has set order_sn, so
                    // command messages before an order exists are ignored.
                    if (action.equals("转账") && !TextUtils.isEmpty(order_sn)) {
                        try {
                            sendTransMoney();
                        } catch (Exception e) {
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
            public void onMessageChanged(EMMessage message, Object change) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> message) {

            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 0 unless type was 2, in which case processLogic sets it to 1.
     */
    protected int transType = 0;

    @OnClick({R.id.btn_confirm, R.id.rl_yu, R.id.rl_alipay, R.id.rl_wechat, R.id.rl_bank})
    public void onViewClicked(View view) {
        // The three payment rows act as a radio group: each click checks one box and clears the
        // other two.
        switch (view.getId()) {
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
                // The bank row only shows a not-yet-available toast and changes no selection.
                ToastUtil.showToast("暂未开通，敬请期待");
                break;
            case R.id.btn_confirm:
                // The trimmed text is checked before any payment branch, so an empty amount never
                // opens a dialog or creates an order.
                money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast("请输入转账金额");
                    return;
                }
                // A trailing dot is padded and written back, e.g. "12." becomes "12.00". The
                // write-back matters because later transfer calls read etMoney again rather than
                // this money field.
                if (money.endsWith(".")) {
                    money += "00";
                    etMoney.setText(money);
                }
                // A stored "1" opens the password dialog; any other value shows the not-set toast
                // and opens SetPayPwdActivity instead.
                String pay_pwd = AccountUtils.getUser().getPay_pwd();
                // Options are tried in the order cbYe, WeChat, Alipay; if none is checked, the
                // click does nothing.
                if (cbYe.isChecked()) {
                    if (pay_pwd.equals("1")) {
                        // getDecorViewDialog builds the view before mDialogWidget is assigned.
                        // This works because its listener reads the field only when a button is
                        // pressed.
                        mDialogWidget = new DialogWidget(this, getDecorViewDialog());
                        mDialogWidget.show();
                    } else {
                        ToastUtil.showToast("支付密码未设置");
                        startActivity(new Intent(this, SetPayPwdActivity.class));
                    }
                } else if (cbWechat.isChecked()) {
                    Wechatpay(money);
                } else if (cbAlipay.isChecked()) {
                    alipay(money);
                }
                break;
        }
    }

    /**
     * Asks the server to create an Alipay order for the amount, with type "3" and the recipient's
     * chat name. The transfer itself is sent later, from the command message listener.
     */
    public void alipay(final String money) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type", "3");
        params.put("order_amount", money);
        params.put("emchat_name", user_chat_name);
        if (chatType == 2) {
            params.put("is_group", "1");
        }
        // Dismissed in both onSuccess and onError, so the progress dialog closes whichever way the
        // request ends.
        progressDialog.show();
        OkGoRequest.post("https://api.example/Api/Alipay/doalipay", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    // On status 1, info is kept as the order number and data goes to the Alipay
                    // SDK; any other status shows info as the message.
                    if (status == 1) {
                        order_sn=info;
                        String data = object.optString("data");
                        PaymentUtil.payAlipay(TransferMoneyActivity.this, data);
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
     * Same order request as alipay, sent to the WeChat endpoint; the returned data object carries
     * the fields for a WeChat pay request.
     */
    public void Wechatpay(final String money) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type", "3");
        params.put("order_amount", money);
        params.put("emchat_name", user_chat_name);
        if (chatType == 2) {
            params.put("is_group", "1");
        }
        progressDialog.show();
        OkGoRequest.post("https://api.example/Api/Wxpay/dopay", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    int status = object.optInt("status");
                    String info = object.optString("info");
                    if (status == 1) {
                        order_sn=info;
                        JSONObject data = object.optJSONObject("data");
                        // A missing field in data throws JSONException and shows the
                        // payment-failed toast; order_sn has already been set by then.
                        try {
                            String appId = data.getString("appid");
                            String noncestr = data.getString("noncestr");
                            String packageName = data.getString("package");
                            String partnerid = data.getString("partnerid");
                            String prepayid = data.getString("prepayid");
                            String sign = data.getString("sign");
                            // Read with getLong, so a non-numeric value throws and is caught
                            // below; WXBean takes the value as text.
                            String timestamp = data.getLong("timestamp") + "";

                            // The app is registered under the server's appid before the request
                            // goes to PaymentUtil.
                            IWXAPI api = WXAPIFactory.createWXAPI(TransferMoneyActivity.this, appId);
                            api.registerApp(appId);
                            WXBean wxBean = new WXBean();
                            wxBean.setAppid(appId);
                            wxBean.setNoncestr(noncestr);
                            wxBean.setPackageX(packageName);
                            wxBean.setPartnerid(partnerid);
                            wxBean.setPrepayid(prepayid);
                            wxBean.setSign(sign);
                            wxBean.setTimestamp(timestamp);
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
     * Left empty, so the BaseView empty and error callbacks have no effect on this screen.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showUserInfo(TransUserInfoBean bean) {
        // A null result leaves the screen and user_chat_name unchanged.
        if (bean != null) {
            user_chat_name = bean.getUser_emchat_name();
            XImage.loadImage(ivHeader, bean.getUser_logo_thumb());
            tvUserNickname.setText(bean.getNickname());
            user_balance = bean.getUser_balance();
            tvCanUseMoney.setText("余额：" + user_balance + "元");
            EaseUser user = new EaseUser(user_chat_name);
            user.setAvatar(bean.getUser_logo_thumb());
            user.setNickname(bean.getNickname());
            // The recipient is saved through DemoHelper as a contact carrying the server's avatar
            // and nickname.
            DemoHelper.getInstance().saveContact(user);
        }
    }

    @Override
    public void sendSuccess(String recordId) {
        // Returns result code 25 with the record id, plus the notes, amount and chat name read
        // from the screen at this moment, then closes.
        Intent intent = new Intent();
        intent.putExtra("trans_record_id", recordId);
        intent.putExtra("instruction", etTransInstruction.getText().toString());
        intent.putExtra("money", etMoney.getText().toString());
        intent.putExtra("user_chat_name", user_chat_name);
        setResult(25, intent);
        finish();
    }

    private void sendTransMoney() {
        // Used for order-backed transfers: the pay password is empty and order_sn carries the
        // order number.
        presenter.sendTransMoney(user_chat_name, etMoney.getText().toString(), "", etTransInstruction.getText().toString(), transType,order_sn);
    }


    /**
     * Builds the pay-password view. Confirming closes the dialog and sends a password transfer
     * with an empty order_sn; cancelling only closes it.
     */
    protected View getDecorViewDialog() {
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {

            @Override
            public void onSurePay(String password) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                presenter.sendTransMoney(user_chat_name, etMoney.getText().toString(), password, etTransInstruction.getText().toString(), transType,"");
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }

    /**
     * Removes the listener added in loadViewLayout, so command messages stop reaching this
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
    }
}
