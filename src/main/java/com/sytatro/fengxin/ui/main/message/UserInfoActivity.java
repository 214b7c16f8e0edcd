/*
 * Shows one user's profile and routes taps to related screens. processLogic reads the chat-account
 * name and user id extras and creates the presenter. Each onResume, and each asyncFetchUserInfo
 * call, asks the presenter to look the user up: by chat-account name when one was given, by user
 * id otherwise. The presenter answers through showUserInfo, which stores the returned bean and
 * switches the page into friend, stranger or own-profile mode. onViewClicked and onActivityResult
 * then read that stored bean. Request codes 9 and 10 tie the screens launched from here back to
 * onActivityResult.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.album.preview.MyPreviewActivity;
import com.sytatro.fengxin.ui.main.contact.GreetActivity;
import com.sytatro.fengxin.ui.main.contact.SignatureActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.FriendCircleActivity;
import com.sytatro.fengxin.ui.main.message.adapter.DynamicImgAdapter;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.ui.main.message.complain.ComplaintActivity;
import com.sytatro.fengxin.ui.main.message.contract.UserInfoContract;
import com.sytatro.fengxin.ui.main.message.presenter.UserInfoPresenter;
import com.sytatro.fengxin.ui.main.message.social.SocialInfoActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.XImage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 陌生人信息界面
 */

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.iv_user_gender)
    ImageView ivUserGender;
    @BindView(R.id.tv_user_qrcode)
    TextView tvUserQrcode;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.ll_set_mark)
    LinearLayout llSetMark;
    @BindView(R.id.circle_info_recycle)
    RecyclerView circleInfoRecycle;
    @BindView(R.id.ll_friend_circle)
    LinearLayout llFriendCircle;
    @BindView(R.id.tv_more_info)
    LinearLayout tvMoreInfo;
    @BindView(R.id.ll_send_msg)
    LinearLayout llSendMsg;
    @BindView(R.id.ll_friend_info)
    LinearLayout llFriendInfo;
    @BindView(R.id.tv_user_signature)
    TextView tvUserSignature;
    @BindView(R.id.tv_search_from)
    TextView tvSearchFrom;
    @BindView(R.id.btn_add_to_contract)
    TextView btnAddToContract;
    @BindView(R.id.btn_add_to_black)
    TextView btnAddToBlack;
    @BindView(R.id.btn_tousu)
    TextView btnTousu;
    @BindView(R.id.strange_user_info)
    LinearLayout strangeUserInfo;
    @BindView(R.id.btn_set_more)
    ImageView btnSetMore;
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R.id.tv_my_signature)
    TextView mySignature;
    @BindView(R.id.tv_user_remarkname)
    TextView userRemarkName;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;

    /**
     * Built in processLogic with this activity passed as both constructor arguments. Every lookup
     * and the blacklist call go through it.
     */
    private UserInfoContract.Presenter presenter;
    /**
     * Shared by several click cases. Cases that call setClass keep any extras an earlier case put
     * on the current instance. Cases that assign a new Intent replace it, so later setClass cases
     * start from that newer instance.
     */
    private Intent intent;
    /**
     * Launch extra used for the lookup only when user_emchat_name is empty or absent.
     */
    private String userId;
    /**
     * Chat-account name from the launch extras. When it is present, lookups use it instead of
     * userId.
     */
    private String user_emchat_name;
    /**
     * Recreated on every friend or own-profile render, and always wraps imgList.
     */
    private DynamicImgAdapter imgAdapter;
    /**
     * One list shared by every adapter instance. Renders clear and refill it in place rather than
     * replacing it.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Null until showUserInfo receives a non-null bean. The click handlers ignore all but the back
     * button until then; onActivityResult reads it directly, after a screen those clicks opened.
     */
    private FriendInfobean mfriendInfobean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_info);
        // Must follow setContentView, because the bindings look up ids in the layout that call
        // inflates.
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {
        // Empty intent that the click handlers fill and launch.
        intent = new Intent();
        user_emchat_name = getIntent().getStringExtra("user_emchat_name");
        userId = getIntent().getStringExtra("userId");
        presenter = new UserInfoPresenter(this,this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the profile is fetched again after returning from a screen
        // launched here. TextUtils.isEmpty counts both null and "" as empty, and either one
        // selects the user-id lookup.
        if (TextUtils.isEmpty(user_emchat_name)){
            presenter.getUserInfoByUserId(userId);
        }else {
            presenter.getUserInfo(user_emchat_name);
        }
    }

    /**
     * One handler for the ten listed ids. Every case except img_back reads the stored bean, which
     * the guard below ensures is set.
     */
    @OnClick({R.id.btn_add_to_contract, R.id.btn_add_to_black, R.id.btn_set_more,
            R.id.ll_send_msg, R.id.ll_set_mark, R.id.img_back,R.id.iv_user_head,
            R.id.btn_tousu,R.id.ll_friend_circle,R.id.tv_more_info})
    public void onViewClicked(View view) {
        // Until a profile has loaded, only the back button acts.
        if (mfriendInfobean == null && view.getId() != R.id.img_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_add_to_contract:
                //添加到通讯录
                intent.setClass(this, ApplyAddFriendActivity.class);
                // Passes both identifiers, the user id and the chat-account name, to the apply
                // screen.
                intent.putExtra("user_id", mfriendInfobean.getUser_id());
                intent.putExtra("user_emchat_name",mfriendInfobean.getUser_emchat_name());
                startActivity(intent);
                break;
            case R.id.btn_add_to_black:
                // Only the dialog's buttons close it, because outside taps and back are disabled.
                // Cancel has no listener of its own; confirm sends the user id to the presenter.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("加入黑名单")
                        .setText("确定要加入黑名单吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.addBlackList(mfriendInfobean.getUser_id());

                            }
                        })
                        .show();
                break;
            case R.id.btn_set_more: {
                // This local intent shadows the field, so this case leaves the shared intent
                // untouched. Request code 10 pairs with result 11 in onActivityResult, which
                // closes this page.
                Intent intent = new Intent(this, SetUserInfoActivity.class);
                intent.putExtra("friend_info",mfriendInfobean);
                startActivityForResult(intent,10);
                break;
            }
            case R.id.ll_send_msg:
                //发送消息
                intent = new Intent(this, ChatActivity.class);
                // ChatActivity receives the chat-account name under the key "userId", not the
                // value of getUser_id().
                intent.putExtra("userId",mfriendInfobean.getUser_emchat_name());
                startActivity(intent);
                break;
            case R.id.ll_set_mark:
                // Request code 9 pairs with result 16 in onActivityResult. The current alias is
                // sent along under "greet".
                intent.setClass(this, GreetActivity.class);
                intent.putExtra("user_id",mfriendInfobean.getUser_id());
                intent.putExtra("greet",mfriendInfobean.getAlias());
                startActivityForResult(intent,9);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_user_head:
                // Wraps the single thumbnail URL in a one-item list. The cast is needed because
                // putExtra here takes a Serializable, which ArrayList is.
                List<String> urls = new ArrayList<>();
                urls.add(mfriendInfobean.getUser_logo_thumb());
                intent = new Intent(this, MyPreviewActivity.class);
                intent.putExtra("urls", (Serializable) urls);
                startActivity(intent);
                break;
            case R.id.btn_tousu:
                intent.setClass(this,ComplaintActivity.class);
                intent.putExtra("user_id",mfriendInfobean.getUser_id());
                startActivity(intent);
                break;
            case R.id.ll_friend_circle:
                //跳转到朋友圈
                intent = new Intent(this, FriendCircleActivity.class);
                intent.putExtra("userId",mfriendInfobean.getUser_id());
                startActivity(intent);
                break;
            case R.id.tv_more_info:
                //跳转到更多信息
                intent = new Intent(this, SocialInfoActivity.class);
                // Passes the common group count, signature and source from the loaded bean,
                // together with the user id.
                intent.putExtra("common_group_count", mfriendInfobean.getCommon_group_count());
                intent.putExtra("sign", mfriendInfobean.getUser_signature());
                intent.putExtra("source", mfriendInfobean.getSource());
                intent.putExtra("userId",mfriendInfobean.getUser_id());
                startActivity(intent);
                break;

        }
    }

    @Override
    public void showUserInfo(FriendInfobean mfriendInfobean) {
        // A null bean is ignored, so the previous profile and mode stay on screen.
        if (mfriendInfobean != null) {
            this.mfriendInfobean = mfriendInfobean;

            XImage.headImage(ivUserHead, this.mfriendInfobean.getUser_logo_thumb());
            // With an alias, the alias fills the main name row and the nickname row shows below
            // it. Without one (for example an alias of ""), the nickname fills the main row and
            // the nickname row is hidden.
            if (TextUtils.isEmpty(mfriendInfobean.getAlias())) {
                userRemarkName.setText(this.mfriendInfobean.getNickname());
                llNickName.setVisibility(View.GONE);
            } else {
                userRemarkName.setText(this.mfriendInfobean.getAlias());
                llNickName.setVisibility(View.VISIBLE);
                tvUserNickname.setText(this.mfriendInfobean.getNickname());
            }
            tvUserQrcode.setText(this.mfriendInfobean.getUser_name());
            tvUserAddress.setText(this.mfriendInfobean.getUser_address());
            // Hides the send-message row when the profile's user id equals the signed-in account's
            // id.
            if (this.mfriendInfobean.getUser_id().equals(AccountUtils.getUserId())){
                llSendMsg.setVisibility(View.GONE);
            }else {
                llSendMsg.setVisibility(View.VISIBLE);
            }
            
            // Any gender code other than "0", "1" or "2" matches no case, so the icon stays as it
            // was.
            switch (this.mfriendInfobean.getGender()) {
                case "0":
                    //未知
                    ivUserGender.setVisibility(View.GONE);
                    break;
                case "1":
                    //男
                    ivUserGender.setImageResource(R.mipmap.icon_boy);
                    ivUserGender.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    //女
                    ivUserGender.setImageResource(R.mipmap.icon_girl);
                    ivUserGender.setVisibility(View.VISIBLE);
                    break;
            }
            //判断是否存在好友关系
            switch (mfriendInfobean.getFriend_state()) {
                case 0:
                    //已经是朋友了
                    showFriendInfo();
                    break;
                case 1:
                    //陌生人
                    showTrangerInfo();
                    break;
                case 2:
                    showTrangerInfo();
                    break;
                case 3:
                    //就是我自己
                    showMyInfo();
                    break;
            }
        }
    }

    @Override
    public void asyncFetchUserInfo() {
        // Makes the same lookup choice as onResume, so a refresh can be requested without a
        // resume.
        if (TextUtils.isEmpty(user_emchat_name)){
            presenter.getUserInfoByUserId(userId);
        }else {
            presenter.getUserInfo(user_emchat_name);
        }

    }

    /**
     * 切换到好友模式
     */
    private void showFriendInfo() {
        // Sets a new horizontal layout manager and adapter on each call, replacing those from any
        // earlier render.
        circleInfoRecycle.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        imgAdapter = new DynamicImgAdapter(imgList);
        imgAdapter.bindToRecyclerView(circleInfoRecycle);
        circleInfoRecycle.setAdapter(imgAdapter);
        if (mfriendInfobean != null) {
            // Clears the shared list and then refills it before setNewData, so images from a
            // previous render are not kept.
            imgList.clear();
            imgList.addAll(mfriendInfobean.getCommunity_image());
            imgAdapter.setNewData(imgList);
            btnSetMore.setVisibility(View.VISIBLE);
            llFriendInfo.setVisibility(View.VISIBLE);
            strangeUserInfo.setVisibility(View.GONE);
        }
        //朋友圈点击监听
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(UserInfoActivity.this, FriendCircleActivity.class);
                intent.putExtra("userId",mfriendInfobean.getUser_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 切换到个人模式
     */
    private void showMyInfo() {
        // Sets up the list the same way showFriendInfo does. This mode differs only in the rows it
        // shows and hides.
        circleInfoRecycle.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        imgAdapter = new DynamicImgAdapter(imgList);
        imgAdapter.bindToRecyclerView(circleInfoRecycle);
        circleInfoRecycle.setAdapter(imgAdapter);
        if (mfriendInfobean != null) {
            mySignature.setText(mfriendInfobean.getUser_signature());

            imgList.clear();
            imgList.addAll(mfriendInfobean.getCommunity_image());
            imgAdapter.setNewData(imgList);

            // Hides the remark and more-info rows and shows the signature row. The visibility of
            // btnSetMore is not changed here.
            llSetMark.setVisibility(View.GONE);
            tvMoreInfo.setVisibility(View.GONE);
            llSignature.setVisibility(View.VISIBLE);
            llSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the signature screen with no extras.
                    startActivity(new Intent(UserInfoActivity.this, SignatureActivity.class));
                }
            });
            llFriendInfo.setVisibility(View.VISIBLE);
            strangeUserInfo.setVisibility(View.GONE);
        }
        //朋友圈点击监听
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(UserInfoActivity.this, FriendCircleActivity.class);
                intent.putExtra("userId",mfriendInfobean.getUser_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 切换到陌生人模式
     */
    private void showTrangerInfo() {
        // Fills signature and source and swaps the two panels. The image list, the adapter and
        // btnSetMore are left as they are.
        if (mfriendInfobean != null) {
            tvUserSignature.setText(mfriendInfobean.getUser_signature());
            tvSearchFrom.setText(mfriendInfobean.getSource());
            strangeUserInfo.setVisibility(View.VISIBLE);
            llFriendInfo.setVisibility(View.GONE);
        }
    }

    /**
     * An empty result changes nothing on screen; the page keeps what it last showed.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Errors are handled the same way, with no change to the page.
     */
    @Override
    public void onError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on success code 16 with data from request 9. Other results from that request
        // are ignored.
        if (requestCode == 9 && resultCode == 16 && data != null) {
            //备注名修改成功
            String remarkName = data.getStringExtra("remark_name");
            userRemarkName.setText(remarkName);

            //将备注名存入本地
            String remarkJson = MMKV.defaultMMKV().decodeString("USERREMARKNAMEINFO");
            try {
                if (!TextUtils.isEmpty(remarkJson)) {
                    JSONObject jsonObject = new JSONObject(remarkJson);
                    jsonObject.put(mfriendInfobean.getUser_emchat_name(), remarkName);
                    MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", jsonObject.toString());

                } else {
                    JSONObject object = new JSONObject();
                    object.put(mfriendInfobean.getUser_emchat_name(), remarkName);
                    MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", object.toString());
                }
            } catch (Exception e) {
                Log.e("+++++setFriendsRemark", e.toString());
            }
            EventBusUtils.post(new EventBusUtils.EventMessage(1000007));
        }
        if (requestCode==10&&resultCode==11){
            //设置页返回结果码 11 时关闭当前页面
            finish();
        }
    }

}
