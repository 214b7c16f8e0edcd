/*
 * Collects the amount and message for a red packet, plus the packet count and chosen receivers in
 * group chats. When a pay password is set, it then shows a password dialog and hands everything to
 * SendRedPackPresenter. The send click validates input and captures quantity, redTitle and userIds
 * into fields. The dialog's confirm callback later reads those fields and the amount shown in
 * tvInputMoney. A receiver picker started for result refills the shared easeUsers list, and
 * sendSucess posts an event with the new packet id, the receivers' avatars and the title before
 * closing.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.SetPayPwdActivity;
import com.sytatro.fengxin.ui.main.redpacket.adapter.RecieveUserAdapter;
import com.sytatro.fengxin.ui.main.redpacket.bean.CanRecieveUserInfo;
import com.sytatro.fengxin.ui.main.redpacket.bean.RedReceivedDetailBean;
import com.sytatro.fengxin.ui.main.redpacket.contract.SendRedPackContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.SendRedPackPresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.widget.CashierInputFilter;
import com.sytatro.fengxin.widget.paydialog.DialogWidget;
import com.sytatro.fengxin.widget.paydialog.PayPasswordView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发红包界面。
 */
public class SendRedpackActivity extends BaseActivity implements SendRedPackContract.View {
    private SendRedPackContract.Presenter presenter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_red_money)
    EditText etRedMoney;
    @BindView(R.id.et_red_content)
    EditText etRedContent;
    @BindView(R.id.et_red_count)
    EditText etRedCount;
    @BindView(R.id.tv_check_user)
    TextView tvCheckUser;
    @BindView(R.id.user_recycle)
    RecyclerView userRecycle;
    @BindView(R.id.ll_can_receive_user)
    LinearLayout llCanReceiveUser;
    @BindView(R.id.tv_input_money)
    TextView tvInputMoney;
    @BindView(R.id.send_red_packet)
    TextView sendRedPacket;
    @BindView(R.id.ll_red_count)
    LinearLayout ll_red_count;
    private String toChatUsername;
    private int chatType;
    /**
     * Selected receivers; the same list backs the horizontal adapter and is refilled in place from
     * the picker's result.
     */
    private List<CanRecieveUserInfo> easeUsers = new ArrayList<>();
    private RecieveUserAdapter recieveUserAdapter;
    private String local_group_id;
    private String userIds;
    /**
     * Overwritten on each send click: the typed count in group chats, otherwise "1".
     */
    private String quantity = "1";
    private String redTitle;
    /**
     * Non-null only while the password dialog is showing; both dialog callbacks dismiss it and
     * clear this field.
     */
    private DialogWidget mDialogWidget;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_send_redpack);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // Needs the views bound in loadViewLayout, and creates the presenter before any send click
        // can use it.
        etRedMoney.requestFocus();
        presenter = new SendRedPackPresenter(this, this);
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        chatType = getIntent().getIntExtra("chatType", 0);
        local_group_id = getIntent().getStringExtra("local_group_id");
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces the field's filter array, so the cashier filter is the only input
        // filter on the amount.
        etRedMoney.setFilters(filters);
        userRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userRecycle.setNestedScrollingEnabled(false);
        recieveUserAdapter = new RecieveUserAdapter(easeUsers);
        recieveUserAdapter.bindToRecyclerView(userRecycle);
        userRecycle.setAdapter(recieveUserAdapter);
        // 2 = group chat
        if (chatType == 2) {
            ll_red_count.setVisibility(View.VISIBLE);
            llCanReceiveUser.setVisibility(View.VISIBLE);
        } else {
            ll_red_count.setVisibility(View.GONE);
            llCanReceiveUser.setVisibility(View.GONE);
        }
        etRedMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the amount into tvInputMoney, which is the value finally sent. "" shows
                // "0" and "5." becomes "5.00", while "5" and "5.5" are copied unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    final String s1 = s.toString();
                    if (s1.contains(".")) {
                        String endString = s1.substring(s1.indexOf(".") + 1, s1.length());
                        if (TextUtils.isEmpty(endString)) {
                            tvInputMoney.setText(s.toString() + "00");
                        } else {
                            tvInputMoney.setText(s.toString());
                        }
                    } else {
                        tvInputMoney.setText(s.toString());
                    }

                } else {
                    tvInputMoney.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_can_receive_user, R.id.send_red_packet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_can_receive_user:
                Intent intent = new Intent(this, PickRecieveUserActivity.class);
                // The chat username is passed as the picker's group id. The current selection is
                // sent only when non-empty, so the picker receives the previous choice.
                intent.putExtra("groupId", toChatUsername);
                if (easeUsers.size() > 0) {
                    intent.putExtra("canreceiveUsers", (Serializable) easeUsers);
                }
                // Request code 21 pairs with the check in onActivityResult, which also expects
                // result code 22.
                startActivityForResult(intent, 21);
                break;
            case R.id.send_red_packet:
                if (TextUtils.isEmpty(etRedMoney.getText().toString())) {
                    ToastUtil.showToast("请输入红包金额");
                    return;
                }
                if (chatType == 2) {
                    // Group packets take the typed count; one-to-one packets are always a single
                    // packet.
                    quantity = etRedCount.getText().toString();
                    if (TextUtils.isEmpty(quantity)) {
                        ToastUtil.showToast("请输入红包个数");
                        return;
                    }
                } else {
                    quantity = "1";
                }
                // An empty message falls back to a fixed default title.
                redTitle = etRedContent.getText().toString();
                if (TextUtils.isEmpty(redTitle)) {
                    redTitle = "恭喜发财，大吉大利";
                }
                StringBuffer stringBuffer = new StringBuffer();
                // Joins receiver ids with commas: ids 7, 8 and 9 give "7,8,9", and one id gives
                // "7". With no receivers, userIds is the empty string.
                if (easeUsers != null && easeUsers.size() > 0) {
                    if (easeUsers.size() == 1) {
                        stringBuffer.append(easeUsers.get(0).getUserId());
                    } else {
                        for (int i = 0; i < easeUsers.size(); i++) {
                            stringBuffer.append(easeUsers.get(i).getUserId());
                            if (i != (easeUsers.size() - 1))
                                stringBuffer.append(",");
                        }
                    }

                }
                userIds = stringBuffer.toString();

                // Only a stored pay_pwd of "1" opens the password dialog. Any other value sends
                // the user to SetPayPwdActivity, and nothing is sent.
                if ("1".equals(AccountUtils.getUser().getPay_pwd())) {
                    // getDecorViewDialog runs first, but its listener reads mDialogWidget only
                    // when the user confirms or cancels, and by then this assignment has
                    // completed.
                    mDialogWidget = new DialogWidget(this, getDecorViewDialog());
                    mDialogWidget.show();
                } else {
                    ToastUtil.showToast("支付密码未设置");
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless it is the picker's reply (21) with result code 22 and data. A matching
        // reply replaces the whole selection, and an empty one shows the hint text again instead
        // of the list.
        if (requestCode == 21 && resultCode == 22) {
            if (null != data) {
                easeUsers.clear();
                easeUsers.addAll((List<CanRecieveUserInfo>) data.getSerializableExtra("checkedUsers"));
                recieveUserAdapter.setNewData(easeUsers);
                if (easeUsers.size() > 0) {
                    tvCheckUser.setVisibility(View.GONE);
                    userRecycle.setVisibility(View.VISIBLE);
                } else {
                    tvCheckUser.setVisibility(View.VISIBLE);
                    userRecycle.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void onError() {

    }

    @Override
    public void checkResult(Integer result) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void sendSucess(String id) {
        // Joins receiver avatars with ";" and drops the trailing separator, e.g. avatars a and b
        // give "a;b"; with no receivers head stays "".
        StringBuffer stringBuffer = new StringBuffer();
        String head = "";
        if (easeUsers != null && easeUsers.size() > 0) {
            for (int i = 0; i < easeUsers.size(); i++) {
                stringBuffer.append(easeUsers.get(i).getAvatar());
                stringBuffer.append(";");
            }
            head = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        // Event code 20 carries the new id, the avatar string and the title captured at the send
        // click, and the screen then closes.
        EventBusUtils.post(new EventBusUtils.EventMessage<>(20, id, head, redTitle));
        finish();
    }

    @Override
    public void showRedDetail(RedReceivedDetailBean redReceivedDetailBean) {

    }

    protected View getDecorViewDialog() {
        // Builds the password view whose confirm callback performs the actual send; the returned
        // view becomes the dialog's content.
        PayPasswordView payPasswordView = PayPasswordView.getInstance("", SendRedpackActivity.this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // 这里拿到密码就可以调用接口进行支付了...
                mDialogWidget.dismiss();
                mDialogWidget = null;
                // The amount comes from tvInputMoney, so a trailing dot has already been padded to
                // ".00". quantity, redTitle and userIds are the values captured at the last send
                // click.
                presenter.sendRedPack(quantity, redTitle, tvInputMoney.getText().toString(), password, userIds, local_group_id);
            }

            @Override
            public void onCancelPay() {
                // Cancelling only closes the dialog; the captured fields stay until the next send
                // click overwrites them.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        });
        return payPasswordView.getView();
    }

}
