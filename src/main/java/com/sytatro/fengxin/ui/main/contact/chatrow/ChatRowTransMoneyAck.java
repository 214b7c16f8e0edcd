/*
 * Renders a money-transfer chat bubble from attributes on a Hyphenate EMMessage, as the row
 * EaseChatTransferPresenter creates. The EaseChatRow base drives three hooks in order.
 * onInflateView adds a sent or received layout, and onFindViewById binds its views. onSetUpView
 * then reads the amount, remark, sender id and the opened and returned flags to fill the amount, a
 * status label and the bubble background. For outgoing messages handleTextMessage then shows
 * delivery progress or the status icon.
 */
package com.sytatro.fengxin.ui.main.contact.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.AccountUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatRowTransMoneyAck extends EaseChatRow {

    private TextView tvtranferStatus;
    private TextView tvtransferRemark;
    private TextView tvtransMoneyView;
    private LinearLayout bgView;


    public ChatRowTransMoneyAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflateView() {
        // Inflation happens only when the action_contact_transfer flag is true; otherwise no
        // layout is added and the lookups in onFindViewById return null. Received messages get the
        // received layout, all others the sent one.
        if (message.getBooleanAttribute("action_contact_transfer", false)){
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.em_row_received_transfer_money : R.layout.em_row_send_transfer_money, this);
        }


    }

    @Override
    protected void onFindViewById() {
        tvtranferStatus = (TextView) findViewById(R.id.tv_transfer_status);
        tvtransferRemark = (TextView) findViewById(R.id.tv_transfer_instruction);
        tvtransMoneyView = (TextView) findViewById(R.id.tv_money);
        bgView = (LinearLayout) findViewById(R.id.bubble);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

        // Rather than redrawing this row alone, the whole adapter is told to refresh, which
        // rebinds every visible row.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {

        //金额
        String transferAmount = message.getStringAttribute("transferAmount", "");
        //是否打开了
        boolean action_contact_transfer_isopen = message.getBooleanAttribute("action_contact_transfer_isopen", false);
        //是否被退回了
        boolean action_contact_transfer_isback = message.getBooleanAttribute("action_contact_transfer_isback", false);
        //备注
        String transferTitle = message.getStringAttribute("transferTitle", "");
        String sendUser = message.getStringAttribute("sendUser", "");


        // The amount is shown as stored, with no formatting; a missing attribute leaves just the
        // currency sign.
        tvtransMoneyView.setText("¥" + transferAmount);

        // Once opened, the label comes from two checks: does sendUser equal the current user id,
        // and is the message a SEND. When both answers match it reads '已被领取' (already collected),
        // otherwise '已收钱' (money received). A non-empty remark follows a hyphen, e.g. remark
        // 'rent' gives '已被领取-rent'.
        if (action_contact_transfer_isopen) {
            //等于自己  表示 转账人  收款人是别人
            if (sendUser.equals(AccountUtils.getUserId())) {
                if (message.direct() == EMMessage.Direct.SEND) {
                    if (TextUtils.isEmpty(transferTitle)) {
                        tvtranferStatus.setText("已被领取");
                    } else {
                        tvtranferStatus.setText("已被领取-" + transferTitle);
                    }
                } else {
                    if (TextUtils.isEmpty(transferTitle)) {
                        tvtranferStatus.setText("已收钱");
                    } else {
                        tvtranferStatus.setText("已收钱-" + transferTitle);
                    }

                }

            } else {
                if (message.direct() == EMMessage.Direct.SEND) {
                    if (TextUtils.isEmpty(transferTitle)) {
                        tvtranferStatus.setText("已收钱");
                    } else {
                        tvtranferStatus.setText("已收钱-" + transferTitle);
                    }
                } else {
                    if (TextUtils.isEmpty(transferTitle)) {
                        tvtranferStatus.setText("已被领取");
                    } else {
                        tvtranferStatus.setText("已被领取-" + transferTitle);
                    }

                }
            }


            // Opened and returned transfers share one background pair, bg4 for incoming and bg3
            // for outgoing bubbles; only the unclaimed state below uses its own pair.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_weiling_bg4);
            } else {
                bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_yiling_bg3);
            }

        } else {

            // Checked only when not opened, so the opened text wins if both flags are set. The
            // same four-way split applies: matching answers give '已被退回' (has been returned),
            // differing ones '已退回' (returned), with the remark appended after a hyphen.
            if (action_contact_transfer_isback) {

                //等于自己  表示 转账人  收款人是别人
                if (sendUser.equals(AccountUtils.getUserId())) {
                    if (message.direct() == EMMessage.Direct.SEND) {
                        if (TextUtils.isEmpty(transferTitle)) {
                            tvtranferStatus.setText("已被退回");
                        } else {
                            tvtranferStatus.setText("已被退回-" + transferTitle);
                        }
                    } else {
                        if (TextUtils.isEmpty(transferTitle)) {
                            tvtranferStatus.setText("已退回");
                        } else {
                            tvtranferStatus.setText("已退回-" + transferTitle);
                        }

                    }

                } else {
                    if (message.direct() == EMMessage.Direct.SEND) {
                        if (TextUtils.isEmpty(transferTitle)) {
                            tvtranferStatus.setText("已退回");
                        } else {
                            tvtranferStatus.setText("已退回-" + transferTitle);
                        }
                    } else {
                        if (TextUtils.isEmpty(transferTitle)) {
                            tvtranferStatus.setText("已被退回");
                        } else {
                            tvtranferStatus.setText("已被退回-" + transferTitle);
                        }

                    }
                }


                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_weiling_bg4);
                } else {
                    bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_yiling_bg3);
                }


            } else {

                // Unclaimed transfer: a remark replaces the '未领取' (not collected) text instead of
                // being appended, and the bubble uses the bg2 and bg1 pair.
                if (TextUtils.isEmpty(transferTitle)) {
                    tvtranferStatus.setText("未领取");
                } else {
                    tvtranferStatus.setText(transferTitle);
                }

                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_weiling_bg2);
                } else {
                    bgView.setBackgroundResource(R.mipmap.chat_zhuanzhang_yiling_bg1);
                }
            }


        }


        handleTextMessage();

    }

    protected void handleTextMessage() {

        // Only outgoing messages show delivery state. CREATE and FAIL show the status view,
        // INPROGRESS shows the progress bar, and SUCCESS hides both. Any other status leaves the
        // views as they were, and incoming rows are not touched.
        if (message.direct() == EMMessage.Direct.SEND) {

            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS: // 发送成功
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS: // 发送中
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }


        }


    }
}
