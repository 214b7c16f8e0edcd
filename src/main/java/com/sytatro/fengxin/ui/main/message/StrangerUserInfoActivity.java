/*
 * Shows a non-friend's profile from a FriendInfobean passed in the "friendUserInfo" extra and lets
 * the user go back or open ApplyAddFriendActivity for that person. processLogic fills the views
 * from the bean and creates the Intent that the add button later fills and starts. Clicks on the
 * head image, the blacklist button and the complaint button reach onViewClicked but fall into its
 * default branch and do nothing.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.util.XImage;

public class StrangerUserInfoActivity extends BaseActivity {

  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.iv_user_head)
  ImageView ivUserHead;
  @BindView(R.id.tv_user_nickname)
  TextView tvUserNickname;
  @BindView(R.id.tv_user_qrcode)
  TextView tvUserQrcode;
  @BindView(R.id.tv_user_address)
  TextView tvUserAddress;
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
  @BindView(R.id.iv_user_gender)
  ImageView iv_user_gender;

    private FriendInfobean friendInfobean;
    /**
     * Created once in processLogic and reused on each add tap; setClass and putExtra overwrite the
     * same class and keys each time.
     */
    private Intent intent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stranger_user_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        intent = new Intent();
        friendInfobean = (FriendInfobean) getIntent().getSerializableExtra("friendUserInfo");
        // Without the extra, every text view keeps its layout text.
        if(friendInfobean != null){
                XImage.headImage(ivUserHead, friendInfobean.getUser_logo_thumb());
                tvUserNickname.setText(friendInfobean.getNickname());
                tvUserQrcode.setText(friendInfobean.getUser_name());//用户账号
                tvUserAddress.setText(friendInfobean.getUser_address());
                // gender is a string code. Values other than "0", "1" or "2" leave the gender icon
                // as the layout defines it.
                switch (friendInfobean.getGender()){
                    case "0": //未知
                        iv_user_gender.setVisibility(View.GONE);
                        break;
                    case "1": //男
                        iv_user_gender.setImageResource(R.mipmap.icon_boy);
                        iv_user_gender.setVisibility(View.VISIBLE);
                        break;
                    case "2"://女
                        iv_user_gender.setImageResource(R.mipmap.icon_girl);
                        iv_user_gender.setVisibility(View.VISIBLE);
                        break;
                }
                tvUserSignature.setText(friendInfobean.getUser_signature());
                tvSearchFrom.setText(friendInfobean.getSource());
        }
    }

    @OnClick({R.id.img_back, R.id.iv_user_head, R.id.btn_add_to_contract, R.id.btn_add_to_black, R.id.btn_tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_to_contract:
                // Without the user info extra there is nobody to add.
                if (friendInfobean == null) {
                    break;
                }
                // The extras carry both the user id and the chat name, so ApplyAddFriendActivity
                // gets the person to request.
                intent.setClass(this, ApplyAddFriendActivity.class);
                intent.putExtra("user_id", friendInfobean.getUser_id());
                intent.putExtra("user_emchat_name", friendInfobean.getUser_emchat_name());
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

}
