/*
 * Shows the logged-in user's profile tab. Each resume asks MinePresenter for fresh data and shows
 * the cached account name. When the data arrives, refreshData writes it into the cached user,
 * saves that user, and updates the name and avatar views. Clicks on the menu rows open the
 * matching screen through the host MainActivity. The bound view fields exist only after getLayout
 * has inflated and bound the layout.
 */
package com.sytatro.fengxin.ui.main.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.mine.collect.CollectActivity;
import com.sytatro.fengxin.ui.main.mine.expression.ExpressionActivity;
import com.sytatro.fengxin.ui.main.mine.myinfo.MyInfoActivity;
import com.sytatro.fengxin.ui.main.mine.pay.NewPayActivity;
import com.sytatro.fengxin.ui.main.mine.photo.PhotoActivity;
import com.sytatro.fengxin.ui.main.mine.setting.SettingActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.BarUtils;
import com.sytatro.fengxin.util.XImage;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.ivHeader)
    RoundedImageView ivHeader;
    @BindView(R.id.iv_ercode)
    ImageView iv_ercode;
    @BindView(R.id.llMyInfo)
    LinearLayout llMyInfo;

    Unbinder unbinder;

    /**
     * The presenter's request and callback use only this view reference; its result arrives
     * through refreshData.
     */
    MinePresenter mPresenter = new MinePresenter(getActivity(), this);

    @Override
    public View getLayout(LayoutInflater inflater) {
        // The view is inflated without a parent and then bound, so the @BindView fields and
        // unbinder refer to this view.
        View view = getLayoutInflater().inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        BarUtils.addMarginTopEqualStatusBarHeight(llMyInfo);
        return view;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that returning from any of the opened screens shows
        // updated profile data.
        mPresenter.getMineData();
        // A missing user or empty name leaves the label unchanged, and the null check skips the
        // label when views are not bound.
        if (AccountUtils.getUser() != null && !TextUtils.isEmpty(AccountUtils.getUser().getUser_name())) {
            if (tvAccount != null){
                tvAccount.setText("账号："+AccountUtils.getUser().getUser_name());
            }
        }
    }

    @OnClick({R.id.layout_pay, R.id.llMyInfo,R.id.tv_setting,R.id.txt_collect,R.id.txt_photo,R.id.txt_expression})
    public void onClick(View view) {
         // Each case casts the host to MainActivity, so this fragment must be hosted by
         // MainActivity for any click to work.
         switch (view.getId()){
             case R.id.llMyInfo:
                 ((MainActivity) getActivity()).jumpToActivityAndClearTop(MyInfoActivity.class);
                 break;
             case R.id.tv_setting:
                ((MainActivity) getActivity()).jumpToActivityAndClearTop(SettingActivity.class);
                 break;
             case R.id.layout_pay:
                 ((MainActivity) getActivity()).jumpToActivityAndClearTop(NewPayActivity.class);
                 break;
             case R.id.txt_collect:
                 ((MainActivity) getActivity()).jumpToActivityAndClearTop(CollectActivity.class);
                 break;
             case R.id.txt_expression:
                 ((MainActivity) getActivity()).jumpToActivityAndClearTop(ExpressionActivity.class);
                 break;
             case R.id.txt_photo:
                 ((MainActivity) getActivity()).jumpToActivityAndClearTop(PhotoActivity.class);
                 break;
         }
    }

    /**
     * MinePresenter as shown never calls onError or onEmpty, so these stay empty.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void refreshData(MineBean bean) {
        //刷新用户信息
        LoginBean user = AccountUtils.getUser();
        user.setNickname(bean.getNickname());
        // The server's user_logo is stored as the thumbnail, and the header image is loaded from
        // that stored value.
        user.setUser_logo_thumb(bean.getUser_logo());
        user.setNickname(bean.getNickname());
        user.setShare_url(bean.getShare_url());
        user.setShare_title(bean.getShare_title());
        user.setShare_content(bean.getShare_content());
        tvName.setText(bean.getNickname());
        // The user is saved before the image loads, so the cache holds the new avatar even if
        // loading fails.
        AccountUtils.saveUserCache(user);
        XImage.loadImage(ivHeader, user.getUser_logo_thumb());
    }
}
