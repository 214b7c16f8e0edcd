/*
 * Hosts the main message screen. It holds a two-page pager with a MessageFragment and a
 * MyQuanFragment, and a top bar whose buttons switch pages, open search or the friend circle, or
 * show a pop-up menu. getLayout inflates and binds the views before processLogic builds the pager,
 * so the bound fields must exist by then. Menu items open contact and group screens directly, or,
 * for scanning, go through initPermission, which starts the scanner for a result. onActivityResult
 * routes the decoded text to a profile, a group, a transfer screen or a browser, and sends a
 * finished transfer (request 24) as a chat message carrying its details as attributes.
 */
package com.sytatro.fengxin.ui.main.message;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zhouwei.library.CustomPopWindow;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseFragment;
import com.sytatro.fengxin.ui.main.find.friendcircle.FriendCircleActivity;
import com.sytatro.fengxin.ui.main.mine.pay.PayCodeActivity;
import com.sytatro.fengxin.ui.main.mine.photo.FragmentViewPagerAdapter;
import com.sytatro.fengxin.ui.main.scanner.CaptureActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.BarUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.util.utilcode.Utils;
import com.sytatro.fengxin.widget.NoScrollViewPager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.hyphenate.chatuidemo.ui.GroupPickContactsActivity;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the scanner activity; onActivityResult uses it to tell scanner results
     * apart from the transfer screen's code 24.
     */
    private static final int REQUEST_CODE = 11;
    @BindView(R.id.btn_quan_liao)
    TextView btnQuanLiao;
    @BindView(R.id.btn_friend_circle)
    TextView btnFriendCircle;
    @BindView(R.id.btn_my_quan)
    TextView btnMyQuan;
    @BindView(R.id.iv_to_search)
    ImageView ivToSearch;
    @BindView(R.id.iv_btn_add)
    ImageView ivBtnAdd;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.fragment_pager)
    NoScrollViewPager fragmentPager;
    /**
     * Handle returned by ButterKnife.bind in getLayout; onDestroy releases it, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;

    /**
     * Pager pages in order: index 0 is the message list and index 1 the MyQuan page.
     * onPageSelected casts index 1 to MyQuanFragment, so this order must not change.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private MessageFragment messageFragment;
    private MyQuanFragment quanFragment;
    private FragmentViewPagerAdapter viewPagerAdapter;

    /**
     * Plain pop-up used by showPop; it is created once in processLogic, and onClick dismisses it
     * after handling tv_1 to tv_3.
     */
    private PopupWindow mPopupWindow;

    private TextView tv_1, tv_2, tv_3;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    @BindView(R.id.more_ly)
    LinearLayout moreLy;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.more_iv)
    ImageView moreIv;


    /**
     * Both arguments are ignored; the fragment is returned without an arguments bundle.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();

        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        BarUtils.addMarginTopEqualStatusBarHeight(topRl);
        view.findViewById(R.id.tv_assistant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AssistantNoticeActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void processLogic() {
        messageFragment = new MessageFragment();
        fragmentList.add(messageFragment);
        quanFragment = new MyQuanFragment();
        fragmentList.add(quanFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList);
        fragmentPager.setAdapter(viewPagerAdapter);
        fragmentPager.setCurrentItem(0);
        fragmentPager.setOnPageChangeListener(new MyOnPageChangeListener());
        fragmentPager.setCurrentItem(0, false);
        mPopupWindow = new PopupWindow(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Builds the three-item pop-up. Each call sets a fresh content view and dims the activity
     * window to alpha 0.4 while it shows; the dismiss listener restores alpha 1.0. Item texts and
     * left icons are set in code, and item clicks go to this fragment's onClick.
     */
    private void showPop() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_message, null);
        mPopupWindow.setContentView(popView);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background is set, which lets touches outside the window dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();

        wl.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(wl);

        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below moreIv and shifted 100 px to the left.
        mPopupWindow.showAsDropDown(moreIv, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                wl.alpha = 1.0f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(wl);
            }
        });


        tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_3 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_3);

        tv_1.setText("发起群聊");
        tv_2.setText("添加朋友");
        tv_3.setText("扫一扫");


        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), R.mipmap.chat_popup_qunliao);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized to its own
        // minimum width and height.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_1.setCompoundDrawables(drawable1, null, null, null);
        Drawable drawable2 = ContextCompat.getDrawable(getActivity(), R.mipmap.chat_popup_tianjia);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_2.setCompoundDrawables(drawable2, null, null, null);
        Drawable drawable3 = ContextCompat.getDrawable(getActivity(), R.mipmap.chat_popup_saoyisao);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tv_3.setCompoundDrawables(drawable3, null, null, null);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
    }


    @OnClick({R.id.btn_quan_liao, R.id.btn_friend_circle, R.id.btn_my_quan, R.id.iv_to_search, R.id.iv_btn_add,R.id.search_ly,R.id.more_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quan_liao:
                fragmentPager.setCurrentItem(0);
                break;
            case R.id.btn_friend_circle:
                // Passes the logged-in user's id and isfind=true as extras; AccountUtils.getUser()
                // is dereferenced, so a user must be present here.
                Utils.start_Activity(getActivity(), FriendCircleActivity.class,
                        new BasicNameValuePair("userId", AccountUtils.getUser().getUser_id()),
                        new BasicNameValuePair("isfind", "true"));
                break;
            case R.id.btn_my_quan:
                fragmentPager.setCurrentItem(1);
                break;
            case R.id.search_ly:
            case R.id.iv_to_search:
                startActivity(new Intent(getContext(), SearchUserActivity.class));
                break;
            case R.id.more_ly:
            case R.id.iv_btn_add:
                showNewPop();

                break;

        }
    }

    /**
     * Newer pop-up menu. Each showNewPop call replaces it, and the listener in handleLogic
     * dismisses it before acting on a tap.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Inflates the menu layout and wires its items first. It then builds the window and shows it
     * below moreIv, shifted 250 px left and 25 px down, with the screen behind darkened to alpha
     * 0.8.
     */
    public void showNewPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f) // 控制亮度
                .create()
                .showAsDropDown(moreIv, -250, 25);
    }

    /**
     * Each menu entry has a text id and a layout id that share one case, so a tap on either part
     * does the same thing. Scanning goes through initPermission, and my-code opens
     * PayCodeActivity.
     */
    private void handleLogic(View contentView){
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where mCustomPopWindow is not yet assigned; handleLogic runs
                // before create() returns the new window.
                if (mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()){
                    case R.id.add_friend_ly:
                    case R.id.add_friend:
                        Intent intent = new Intent(getActivity(),
                                AddContactActivity.class);
                        startActivity(intent);

                        break;
                    case R.id.group_chat_tv:
                    case R.id.group_chat_ly:
                        startActivity(new Intent(getActivity(),
                                GroupPickContactsActivity.class));
                        break;
                    case R.id.scan_ly:
                    case R.id.scan_tv:
                        initPermission();
                        break;
                    case R.id.my_code_tv:
                    case R.id.my_code_ly:
                        intent = new Intent(getActivity(), PayCodeActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.group_chat_tv).setOnClickListener(listener);
        contentView.findViewById(R.id.group_chat_ly).setOnClickListener(listener);
        contentView.findViewById(R.id.add_friend).setOnClickListener(listener);
        contentView.findViewById(R.id.add_friend_ly).setOnClickListener(listener);
        contentView.findViewById(R.id.scan_tv).setOnClickListener(listener);
        contentView.findViewById(R.id.scan_ly).setOnClickListener(listener);
        contentView.findViewById(R.id.my_code_tv).setOnClickListener(listener);
        contentView.findViewById(R.id.my_code_ly).setOnClickListener(listener);
    }

    //popupwindow 菜单项点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                startActivity(new Intent(getContext(), GroupPickContactsActivity.class));
                mPopupWindow.dismiss();
                break;
            case R.id.tv_2:
                startActivity(new Intent(getContext(), AddContactActivity.class));
                mPopupWindow.dismiss();
                break;
            case R.id.tv_3:
                initPermission();

                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Asks for the camera permission through RxPermissions. On grant, the scanner starts with
     * REQUEST_CODE so its result returns to onActivityResult; on refusal, a short toast is shown
     * instead.
     */
    private void initPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant) {
                            //用户已经同意该权限
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);

                            startActivityForResult(intent, REQUEST_CODE);
                        } else {

                            ToastUtils.showShort("权限被禁止，无法使用");
                        }


                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Text ending in the fixed suffix is parsed as a query: the part after '?' is
                    // split on '&', the first pair gives the type and the second the id. For
                    // example, 'x?type=1&uid=42&k=<suffix>' gives type '1' and id '42', which
                    // opens UserInfoActivity. Type '3' opens a transfer to that id, and any other
                    // type opens the group detail.
                    if (result.endsWith("liuniu")) {
                        try {
                            String[] strings = result.split("\\?");
                            String[] strings1 = strings[1].split("&");
                            String[] type = strings1[0].split("=");
                            String[] uid = strings1[1].split("=");

                            if (type[1].equals("1")) {
                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                intent.putExtra("userId", uid[1]);

                                startActivity(intent);
                            } else if (type[1].equals("3")) {
                                Intent intent = new Intent(getActivity(), TransferMoneyActivity.class);
                                intent.putExtra("user_chat_name", uid[1]);
                                intent.putExtra("type", 2);
                                // Request 24 brings the transfer outcome back to this method; type
                                // 2 is passed as an extra.
                                startActivityForResult(intent, 24);

                            } else {
                                Intent intent = new Intent(getActivity(), GroupSimpleDetailActivity.class);
                                intent.putExtra("groupId", uid[1]);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("二维码数据异常");
                        }
                    } else if (result.startsWith("http")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(result);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(result);
                    }


                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.showToast("解析二维码失败");
                }
            }
        } else if (requestCode == 24) {
            if (resultCode == 25) {
                String transId = data.getStringExtra("trans_record_id");
                String transTitle = data.getStringExtra("instruction");
                String amount = data.getStringExtra("money");
                // The message body is a fixed label, and the receiver is the user_chat_name the
                // transfer screen returned. The transfer id, title and amount, plus the sender's
                // id, nickname and avatar, travel as message attributes, with the open flag set to
                // false.
                EMMessage message = EMMessage.createTxtSendMessage("[转账]", data.getStringExtra("user_chat_name"));

                //设置消息扩展属性
                message.setAttribute("action_contact_transfer", true);
                message.setAttribute("transferId", transId);
                message.setAttribute("transferTitle", transTitle);
                message.setAttribute("nickname", AccountUtils.getUser().getNickname());
                message.setAttribute("headuri", AccountUtils.getUser().getUser_logo_thumb());
                message.setAttribute("action_contact_transfer_isopen", false);
                message.setAttribute("transferAmount", amount);
                message.setAttribute("sendUser", AccountUtils.getUserId());
                message.setAttribute("nickname", AccountUtils.getUser().getNickname());
                message.setAttribute("avatar", AccountUtils.getUser().getUser_logo_thumb());

                //发送消息
                EMClient.getInstance().chatManager().sendMessage(message);
            }
        }
    }


    /**
     * Keeps the tab labels in step with the pager: the selected tab's text becomes size 18 and the
     * other 14. Selecting page 1 also calls torefresh on MyQuanFragment.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            fragmentPager.setCurrentItem(i);
            if (i == 0) {
                btnQuanLiao.setTextSize(18);
                btnMyQuan.setTextSize(14);
            } else if (i == 1) {
                btnQuanLiao.setTextSize(14);
                btnMyQuan.setTextSize(18);
                ((MyQuanFragment) fragmentList.get(1)).torefresh();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Forwards to the message list; callable only after processLogic has created messageFragment.
     */
    public void refresh() {
        messageFragment.refresh();
    }

}
