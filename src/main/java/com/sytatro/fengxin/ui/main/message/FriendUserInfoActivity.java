/*
 * Shows a friend's profile from a FriendInfobean passed as a serializable "friendUserInfo" extra.
 * It fills the head image, nickname, user_name, address, a gender icon and a horizontal strip of
 * community images. Nothing is fetched here: if the extra is absent, every view keeps its layout
 * defaults and the strip stays empty. processLogic relies on the views bound in loadViewLayout.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.adapter.DynamicImgAdapter;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

public class FriendUserInfoActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.iv_user_gender)
    ImageView iv_user_gender;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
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

    private DynamicImgAdapter imgAdapter;
    /**
     * Backing list of image entries for imgAdapter, replaced as a whole in processLogic.
     */
    private List<String> imgList = new ArrayList<>();
    private FriendInfobean friendInfobean;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_friend_user_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // Horizontal orientation lays the community images out in a single scrolling row.
        circleInfoRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new DynamicImgAdapter(imgList);
        imgAdapter.bindToRecyclerView(circleInfoRecycle);
        circleInfoRecycle.setAdapter(imgAdapter);

        // getSerializableExtra returns null when the extra is absent, and the null check then
        // skips all the filling below.
        friendInfobean = (FriendInfobean) getIntent().getSerializableExtra("friendUserInfo");
        if (friendInfobean != null) {
            XImage.headImage(ivUserHead, friendInfobean.getUser_logo_thumb());
            tvUserNickname.setText(friendInfobean.getNickname());
            // The view named for a QR code shows the user_name value.
            tvUserQrcode.setText(friendInfobean.getUser_name());
            tvUserAddress.setText(friendInfobean.getUser_address());
            // "1" shows the boy icon, "2" the girl icon, and "0" hides it. Any other value leaves
            // the icon as the layout set it.
            switch (friendInfobean.getGender()) {
                // The string is compared case by case, so a null gender would throw on the switch.
                case "1":
                    iv_user_gender.setImageResource(R.mipmap.icon_boy);
                    iv_user_gender.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    iv_user_gender.setImageResource(R.mipmap.icon_girl);
                    iv_user_gender.setVisibility(View.VISIBLE);
                    break;
                case "0":
                    iv_user_gender.setVisibility(View.GONE);
                    break;
            }
            // Clearing first replaces any earlier images rather than adding to them.
            imgList.clear();
            imgList.addAll(friendInfobean.getCommunity_image());
            imgAdapter.setNewData(imgList);
        }
    }

    @OnClick({R.id.img_back, R.id.iv_user_head, R.id.ll_set_mark, R.id.ll_friend_circle, R.id.tv_more_info, R.id.ll_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // img_back is the only id here whose branch runs code.
                finish();
                break;
            case R.id.iv_user_head:
                break;
            case R.id.ll_set_mark:
                break;
            case R.id.ll_friend_circle:
                break;
            case R.id.tv_more_info:
                break;
            case R.id.ll_send_msg:
                break;
        }
    }
}
