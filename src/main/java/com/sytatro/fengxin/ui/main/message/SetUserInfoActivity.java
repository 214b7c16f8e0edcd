/*
 * Lets the user change per-friend settings (two circle-visibility switches and a blacklist
 * switch), edit the friend's remark name, open a complaint screen or delete the friend.
 * processLogic reads a FriendInfobean from the "friend_info" extra, seeds the three boolean flags
 * and the switches from it, and then creates the SetUserPresenter, so it must run before any click
 * is handled. Click handlers read the bean and call the presenter, which answers through the
 * SetUserContract.View callbacks. Those callbacks redraw the switches, clear the chat SDK
 * conversation, update the MMKV remark-name cache and post EventBus messages.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.contact.GreetActivity;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.ui.main.message.complain.ComplaintActivity;
import com.sytatro.fengxin.ui.main.message.contract.SetUserContract;
import com.sytatro.fengxin.ui.main.message.presenter.SetUserPresenter;
import com.sytatro.fengxin.util.EventBusUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class SetUserInfoActivity extends BaseActivity implements SetUserContract.View {

    @BindView(R.id.switch_not_he_see)
    EaseSwitchButton switchNotHeSee;                    //不让他看我的圈子
    @BindView(R.id.switch_not_see_him)
    EaseSwitchButton switchNotSeeHim;                   //不看他的圈子
    @BindView(R.id.switch_jion_black_list)
    EaseSwitchButton switchJionBlackList;               //加入黑名单
    @BindView(R.id.ll_set_mark)
    LinearLayout llSetMark;                             //设置朋友的备注
    @BindView(R.id.ll_tousu)
    LinearLayout llTousu;                               //投诉
    @BindView(R.id.btn_delete_friend)
    TextView btnDeleteFriend;                           //删除好友

    /**
     * Assigned at the end of processLogic and used by every switch click and by the delete dialog.
     */
    private SetUserContract.Presenter presenter;

    private FriendInfobean friendInfobean;              //好友信息
    /**
     * These three flags mirror the switches and are what the callbacks read to decide whether a
     * switch is drawn open or closed.
     */
    private boolean isDontHeSee = false;                //是否不让好友看我的圈子
    private boolean isDontSeeHim = false;               //是否不看好友的圈子
    private boolean isAddToBlack = false;               //是否加入黑名单
    /**
     * Records which circle switch was clicked last: 1 for switch_not_he_see, 2 for
     * switch_not_see_him. setSuccess uses it to pick the switch to redraw. It stays -1 until the
     * first such click, and setSuccess ignores any value other than 1 or 2.
     */
    private int setWitch = -1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_set_user_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("资料设置");
        // If the extra is absent, the flags stay false and the switches keep whatever state the
        // layout gives them.
        friendInfobean = (FriendInfobean) getIntent().getSerializableExtra("friend_info");
        if(friendInfobean != null){
            // Only 0 counts as off; any other value opens the switch. The two circle fields below
            // follow the same 0/nonzero rule.
            if(friendInfobean.getIs_black() == 0){
                isAddToBlack = false;//不是黑名单
                switchJionBlackList.closeSwitch();
            }else{
                isAddToBlack = true;
                switchJionBlackList.openSwitch();
            }

            if(friendInfobean.getNo_let_see() == 0){//不让好友看我的朋友圈
                isDontHeSee = false;
                switchNotHeSee.closeSwitch();
            }else{
                isDontHeSee = true;
                switchNotHeSee.openSwitch();
            }

            if(friendInfobean.getNo_see() == 0){//不看好友的朋友圈
                isDontSeeHim = false;
                switchNotSeeHim.closeSwitch();
            }else{
                isDontSeeHim = true;
                switchNotSeeHim.openSwitch();
            }
        }

        presenter = new SetUserPresenter(this, this);
    }

    @Override
    public void setSuccess() {
        // The flag was already flipped in onViewClicked before the request, so on success the
        // switch is set to match it. Example: isDontHeSee is false; a click makes it true and
        // setWitch 1; on success switch_not_he_see is opened.
        switch (setWitch){
            case 1:
                //不让好友看我的朋友圈
                if(isDontHeSee){
                    switchNotHeSee.openSwitch();
                }else{
                    switchNotHeSee.closeSwitch();
                }
                break;
            case 2:
                //不看好友的朋友圈
                if(isDontSeeHim){
                    switchNotSeeHim.openSwitch();
                }else{
                    switchNotSeeHim.closeSwitch();
                }
                break;
        }
    }

    @Override
    public void addSuccess() {
        // The blacklist flag flips only here and in removeBlackSuccess. The friend's conversation
        // is then deleted through the chat SDK, and event 6 is posted to EventBus listeners.
        isAddToBlack = true;
        switchJionBlackList.openSwitch();
        //把该好友的聊天数据清空
        EMClient.getInstance().chatManager().deleteConversation(friendInfobean.getUser_emchat_name(), true);
        EventBusUtils.post(new EventBusUtils.EventMessage<Integer>(6));
    }

    @Override
    public void removeBlackSuccess() {
        isAddToBlack = false;
        switchJionBlackList.closeSwitch();
        EventBusUtils.post(new EventBusUtils.EventMessage<Integer>(7));
    }

    @Override
    public void deleteSuccess() {
        // Posts event 8, removes the conversation, drops the friend's entry from the remark-name
        // cache and closes any ChatActivity. It then hands result code 11 to the caller and
        // finishes.
        EventBusUtils.post(new EventBusUtils.EventMessage<Integer>(8));
        EMClient.getInstance().chatManager().deleteConversation(friendInfobean.getUser_emchat_name(), true);

        //把该好友的备注名去除
        String udData = MMKV.defaultMMKV().decodeString("USERREMARKNAMEINFO");
        try{
            if(!TextUtils.isEmpty(udData)){
                JSONObject obj = new JSONObject(udData);
                // getString throws when the friend has no entry, so the catch below skips
                // re-encoding. An entry whose value is empty is left in the cache.
                if(!TextUtils.isEmpty(obj.getString(friendInfobean.getUser_emchat_name()))){
                    obj.remove(friendInfobean.getUser_emchat_name());
                }
                MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", obj.toString());
            }
        }catch (Exception e){
            Log.e("++++++++deleteFriends", e.toString());
        }

        try{
            // activityInstance is a static field on ChatActivity; any exception thrown here is
            // swallowed, so the result and finish below still run.
            ChatActivity.activityInstance.finish();
        }catch (Exception e){
        }
        setResult(11);
        finish();
    }

    @OnClick({R.id.switch_not_he_see, R.id.switch_not_see_him, R.id.switch_jion_black_list, R.id.ll_set_mark, R.id.ll_tousu, R.id.btn_delete_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_not_he_see://不让他看我的圈子
                // The flag is flipped before the request, so setSuccess only has to draw it.
                // setWitch ties the reply to this switch.
                setWitch = 1;
                isDontHeSee = !isDontHeSee;
                // This switch sends 2 and the other circle switch sends 1; both pass the friend's
                // user id.
                presenter.setCircleQulity(2, friendInfobean.getUser_id());
                break;
            case R.id.switch_not_see_him:// 不看他的圈子
                setWitch = 2;
                isDontSeeHim = !isDontSeeHim;
                presenter.setCircleQulity(1, friendInfobean.getUser_id());
                break;
            case R.id.switch_jion_black_list:// 加入黑名单
                // The flag changes only when the server confirms, so its current value decides
                // between adding and removing.
                if(!isAddToBlack){
                    presenter.addBlack(friendInfobean.getUser_id());
                }else{
                    presenter.removeBlack(friendInfobean.getUser_id());
                }
                break;
            case R.id.ll_set_mark://设置好友备注-签名
                Intent intent = new Intent(SetUserInfoActivity.this, GreetActivity.class);
                intent.putExtra("user_id", friendInfobean.getUser_id());
                intent.putExtra("greet", friendInfobean.getAlias());
                // Request code 9 is matched in onActivityResult, together with result code 16, to
                // read the new remark name.
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_tousu://投诉好友
                Intent intent2 = new Intent(SetUserInfoActivity.this, ComplaintActivity.class);
                intent2.putExtra("user_id", friendInfobean.getUser_id());
                startActivity(intent2);
                break;
            case R.id.btn_delete_friend://删除好友
                // Nothing is deleted until the user confirms. Tapping outside and pressing back do
                // not close the dialog, so only its two buttons do.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setText("确定要删除该好友?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deleteFriend(friendInfobean.getUser_id());
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    /**
     * requestCode: 9
     * resultCode: 16
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold; a cancelled GreetActivity or any other request changes
        // nothing.
        if(requestCode == 9 && resultCode == 16 && data != null){//修改备注成功
            String remarkName = data.getStringExtra("remark_name");

            //更改缓存中的备注名
            String udData = MMKV.defaultMMKV().decodeString("USERREMARKNAMEINFO");
            try{
                // The cache is one JSON object that maps chat names to remark names. If nothing is
                // stored yet, a new object is started, so after the first remark it holds {"<chat
                // name>":"<remark>"}.
                if(!TextUtils.isEmpty(udData)){
                    JSONObject obj = new JSONObject(udData);
                    // put replaces any earlier remark for the same chat name, so each friend has
                    // at most one entry.
                    obj.put(friendInfobean.getUser_emchat_name(), remarkName);
                    MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", obj.toString());
                }else{
                    JSONObject obj = new JSONObject();
                    obj.put(friendInfobean.getUser_emchat_name(), remarkName);
                    MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", obj.toString());
                }
            }catch (Exception e){
            }
            //通知备注名已修改
            EventBusUtils.post(new EventBusUtils.EventMessage<Integer>(1000007));
        }
    }
}
