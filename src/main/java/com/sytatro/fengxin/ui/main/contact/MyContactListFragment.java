/*
 * Shows the signed-in user's contacts as a sorted list under a header of shortcut rows, and turns
 * the top-right add button into a drop-down action menu. processLogic creates the presenter and
 * asks it for the friend list. showFriendData, the View callback that receives that list, stores
 * remark names in MMKV and calls refresh. refresh builds EaseUser objects into contactsMap, then
 * flattens and sorts them into contactList, the same list instance bound to EaseContactList in
 * setContact, and redraws it. Certain EventBus codes trigger a new fetch. onActivityResult handles
 * QR scans, which are gated on camera permission, and sends a chat message after a transfer screen
 * reports success.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.mine.addressbook.AddressBookActivity;
import com.sytatro.fengxin.ui.main.mine.pay.PayCodeActivity;
import com.sytatro.fengxin.ui.main.mine.setting.black.BlackActivity;
import com.sytatro.fengxin.ui.main.official.accounts.OfficialAccountsActivity;
import com.sytatro.fengxin.ui.main.scanner.CaptureActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.BarUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.widget.EaseContactList;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.hyphenate.chatuidemo.ui.GroupPickContactsActivity;
import com.hyphenate.chatuidemo.ui.GroupSimpleDetailActivity;
import com.hyphenate.chatuidemo.widget.ContactItemView;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录fragment
 */
public class MyContactListFragment extends BaseFragment implements ContectContract.View, View.OnClickListener {
    /**
     * Bound by ButterKnife in getLayout; its inner ListView receives the header row and the
     * item-click handler.
     */
    @BindView(R.id.contact_list)
    EaseContactList contactListView;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @BindView(R.id.iv_to_search)
    ImageView ivToSearch;
    @BindView(R.id.iv_btn_add)
    ImageView ivBtnAdd;
    /**
     * 好友列表
     */
    protected List<EaseUser> contactList;
    protected ListView listView;
    private TextView unreadMsgNumber;
    private LinearLayout addNewFriend;
    private LinearLayout shareToWx;
    private LinearLayout itemFriendBlack;
    private RelativeLayout itemNewFriend;
    /**
     * Chat user name to contact, replaced as a whole by addContactList and read by getSortList
     * under its own lock; while it is null, getSortList leaves the list empty.
     */
    private Map<String, EaseUser> contactsMap;
    /**
     * Created in processLogic and shared by showPop and the tv_1/tv_2 cases of onClick, which
     * dismiss it after acting.
     */
    private PopupWindow mPopupWindow;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    /**
     * Request code for the scanner activity, matched in onActivityResult; the transfer screen uses
     * its own code, 24.
     */
    private static final int REQUEST_CODE = 12;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    /**
     * Holds the menu built by the latest showNewPop call so the menu's click listener can dismiss
     * it before navigating.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Returned by ButterKnife.bind in getLayout and released in onDestroy.
     */
    Unbinder unbinder;
    private ContectContract.Presenter presenter;
    /**
     * WeChat API handle created in processLogic; shareUrl dereferences it, so sharing needs
     * processLogic to have run first.
     */
    private IWXAPI api;

    ContactItemView publicNumItem;
    ContactItemView groupChatItem;
    ContactItemView tagItem;
    ContactItemView newFriendItem;
    /**
     * Latest friend list from the presenter; showFriendData replaces it and addContactList reads
     * it.
     */
    List<ContactFriendBean> beans;
    @Override
    public View getLayout(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_contact, null);
        unbinder = ButterKnife.bind(this, inflate);

        // Adds a top margin equal to the status bar height so the top bar is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(ll_top_view);

        listView = contactListView.getListView();

        // Inflated without a parent; addHeaderView below makes it row 0 of the list, which is why
        // item positions are shifted by one.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.my_contacts_header_layout, null);

        itemNewFriend = (RelativeLayout) headerView.findViewById(R.id.item_new_friend);

        addNewFriend = (LinearLayout) headerView.findViewById(R.id.add_new_friend);

        shareToWx = (LinearLayout) headerView.findViewById(R.id.share_to_wx);
        itemFriendBlack = (LinearLayout) headerView.findViewById(R.id.item_friend_black);

        unreadMsgNumber = (TextView) headerView.findViewById(R.id.unread_msg_number);

        publicNumItem = (ContactItemView) headerView.findViewById(R.id.item_public_number);
        groupChatItem = (ContactItemView) headerView.findViewById(R.id.item_group_chat);
        tagItem = (ContactItemView) headerView.findViewById(R.id.item_tag);
        newFriendItem = (ContactItemView) headerView.findViewById(R.id.new_friend_item);
        itemNewFriend.setOnClickListener(this);
        addNewFriend.setOnClickListener(this);
        shareToWx.setOnClickListener(this);
        itemFriendBlack.setOnClickListener(this);
        publicNumItem.setOnClickListener(this);
        groupChatItem.setOnClickListener(this);
        tagItem.setOnClickListener(this);
        newFriendItem.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the header itself (position 0) opens nothing.
                if (position == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // Because the header takes position 0, a ListView position is one ahead of its
                // index in contactList: tapping position 3 opens contactList.get(2). The contact's
                // chat user name is passed to the profile screen.
                intent.putExtra("user_emchat_name", contactList.get(position-1).getName());
                startActivity(intent);
            }
        });
        listView.addHeaderView(headerView);
        return inflate;
    }

    @Override
    protected void processLogic() {
        EventBusUtils.register(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        mPopupWindow = new PopupWindow(getActivity());
        presenter = new ContectPresenter(getContext(), this);
        beans = new ArrayList<>();
        // At this point contactsMap has not been set, so getSortList leaves the freshly bound list
        // empty.
        setContact();
        getData();
    }


    /**
     * The exact list instance handed to contactListView.init is later cleared, refilled and sorted
     * in place by getSortList rather than replaced, so the view keeps drawing the current data.
     */
    private void setContact() {
        contactList = new ArrayList<EaseUser>();
        contactListView.init(contactList);
        getSortList();
        contactListView.refresh();
    }

    public void getData() {
        // showFriendData is the View callback that receives the friend list, and it redraws the
        // screen.
        presenter.getMyFriendList("");
    }


    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        this.contactsMap = contactsMap;
    }
    /**
     * Shows the badge with the given text; hiddenDot uses GONE so the hidden badge takes no space
     * in the row.
     */
    public void showDot(String dotNum) {
        unreadMsgNumber.setVisibility(View.VISIBLE);
        unreadMsgNumber.setText(dotNum);
    }
    public void hiddenDot() {
        unreadMsgNumber.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 将map中的数据存入list中
     */
    protected void getSortList() {
        if (contactList == null) {
            return;
        }
        contactList.clear();
        if (contactsMap == null) {
            return;
        }
        synchronized (contactsMap) {
            for (Map.Entry<String, EaseUser> entry : contactsMap.entrySet()) {
                EaseUser user = entry.getValue();
                EaseCommonUtils.setUserInitialLetter(user);
                contactList.add(user);
            }
        }
        // sorting
        Collections.sort(contactList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Equal letters fall back to nickname order; otherwise "#" sorts after every
                // letter. For example, initials A, #, B sort as A, B, #, and within Z, "Zack"
                // comes before "Zoe" by String.compareTo.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNickname().compareTo(rhs.getNickname());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });


    }

    @OnClick({R.id.iv_btn_add, R.id.iv_to_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_add:

                showNewPop();
                break;
            case R.id.iv_to_search:
                startActivity(new Intent(getContext(), AddContactActivity.class));

                break;
        }
    }

    /**
     * A fresh menu view is inflated and wired on every call. The library window dims the
     * background to 0.8 alpha and is anchored below the add button with offsets of -250 and 25.
     * The built window is kept in mCustomPopWindow for handleLogic's listener.
     */
    public void showNewPop(){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.8f) // 控制亮度
                .create().showAsDropDown(ivBtnAdd, -250,25);//显示弹出PopWindow
    }
    /**
     * Each action is wired on both its text view and its surrounding row, so a tap on either
     * behaves the same. The shared listener dismisses the menu before acting, and the scan action
     * goes through initPermission instead of opening the scanner directly.
     */
    private void handleLogic(View contentView){
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {

                    case R.id.group_chat_tv:
                    case R.id.group_chat_ly:
                        startActivity(new Intent(getActivity(), GroupPickContactsActivity.class));

                        break;
                    case R.id.add_friend:
                    case R.id.add_friend_ly:
                        Intent intent1 = new Intent(getActivity(), AddContactActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.scan_tv:
                    case R.id.scan_ly:

                        initPermission();

                        break;

                    case R.id.my_code_tv:
                    case R.id.my_code_ly:
                        Intent intent2 = new Intent(getActivity(), PayCodeActivity.class);
                        startActivity(intent2);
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

    /**
     * Fills the shared PopupWindow with two items, scan and phone contacts, whose clicks reach
     * onClick as tv_1 and tv_2. While it shows, the activity window is dimmed to alpha 0.4, and
     * the dismiss listener restores alpha 1.0.
     */
    private void showPop() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_message_two, null);

        mPopupWindow.setContentView(view);

        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置PopupWindow显示和消失时，窗体的背景透明度 开启1.0f关闭
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();//获取当前activity的属性
        wl.alpha = 0.4f;//设置属性透明度为0.4f
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //给当前activity设置FLAG_DIM_BEHIND属性
        getActivity().getWindow().setAttributes(wl);//将属性设置给窗体

        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);//获取焦点
        mPopupWindow.setTouchable(true);//popupWindow触摸事件处理，没有这个将不会响应PopupWindow里的各种点击事件
        mPopupWindow.setOutsideTouchable(true);//点击外部popupWindow可消失
        //设置popupWindow弹出的位置
        mPopupWindow.showAsDropDown(ivBtnAdd,-100,0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                //设置属性透明度为1.0f，    1.0f是完全不透明的，作用是让popoupWindow消失后背景不会特别暗
                wl.alpha = 1.0f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//给当前activity设置FLAG_DIM_BEHIND属性
                getActivity().getWindow().setAttributes(wl);//将属性设置给窗体
            }
        });

        tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);

        tv_1.setText("扫一扫");
        tv_2.setText("手机联系人");

        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), R.mipmap.chat_popup_saoyisao);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is sized
        // to its minimum dimensions first.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());//设置边界
        tv_1.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = ContextCompat.getDrawable(getActivity(), R.mipmap.chat_popup_qunliao);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//设置边界
        tv_2.setCompoundDrawables(drawable2, null, null, null);

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusUtils.EventMessage eventMessage) {
        if(eventMessage.getCode() == 1000007
                ||eventMessage.getCode() == 1000008
                ||eventMessage.getCode() == 1000014
                ||eventMessage.getCode() == 1000015
                ||eventMessage.getCode() == 8){
            getData();
        }
        if (eventMessage.getCode() == 6
                ||eventMessage.getCode() == 7){
            getData();
        }
    }
    /**
     * The order matters: the map is rebuilt from beans, then the sorted list is rebuilt from the
     * map, and only then is the view redrawn. The conversation list then redraws with the names (event 1).
     */
    private void refresh() {
        addContactList();
        getSortList();
        contactListView.refresh();
        EventBusUtils.post(new EventBusUtils.EventMessage(1));
    }

    /**
     * Handles three cases. A non-empty list builds one EaseUser per bean, saves each through
     * DemoHelper, and replaces contactsMap with the new map. An empty list sets an empty map, so
     * the screen clears. A null list leaves contactsMap as it was. Beans with the same chat user
     * name overwrite one another, and the last one wins.
     */
    private void addContactList() {
        if (beans != null && beans.size() > 0) {
            Map<String, EaseUser> localUsers = DemoHelper.getInstance().getContactList();
            if (localUsers instanceof Hashtable) {
                localUsers = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) localUsers).clone();
            }
            Map<String, EaseUser> newContacts = new HashMap<>();

            for (ContactFriendBean bean : beans) {
                EaseUser user = new EaseUser(bean.getUser_emchat_name());
                user.setNickname(bean.getNickname());
                // The server alias becomes the remark name shown for the contact.
                user.setRemarkName(bean.getAlias());
                if (bean.getUser_logo_thumb().startsWith("http")) {
                    user.setAvatar(bean.getUser_logo_thumb());
                } else {
                    user.setAvatar("https://app.example" + bean.getUser_logo_thumb());
                }
                user.setName(bean.getUser_emchat_name());
                newContacts.put(bean.getUser_emchat_name(), user);
                DemoHelper.getInstance().saveContact(user);
            }
            setContactsMap(newContacts);
        } else if (beans != null && beans.size() == 0) {
            Map<String, EaseUser> localUsers = DemoHelper.getInstance().getContactList();
            if (localUsers instanceof Hashtable) {
                localUsers = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) localUsers).clone();
            }
            setContactsMap(new HashMap<>());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showFriendData(List<ContactFriendBean> beanList) {
        beans.clear();
        if (beanList != null) {
            beans = beanList;
        }
        if (beans.size() > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (ContactFriendBean bean : beans) {
                    // Builds a user-name-to-alias object; for example, beans (a, "Mom") and (b,
                    // "Boss") give {"a":"Mom","b":"Boss"}. In org.json, putting a null alias drops
                    // that key.
                    jsonObject.put(bean.getUser_emchat_name(), bean.getAlias());
                }
                MMKV.defaultMMKV().encode("USERREMARKNAMEINFO", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.item_public_number:
                startActivity(new Intent(getContext(), OfficialAccountsActivity.class));
                break;
            case R.id.item_new_friend:
            case R.id.new_friend_item:
                startActivity(new Intent(getContext(), NewFriendActivity.class));
                break;
            case R.id.add_new_friend:
                startActivity(new Intent(getContext(), AddContactActivity.class));
                break;
            case R.id.share_to_wx:
                shareUrl(AccountUtils.getUser().getShare_url(), AccountUtils.getUser().getShare_title(), AccountUtils.getUser().getShare_content());

                break;
            case R.id.item_friend_black:
                startActivity(new Intent(getContext(), BlackActivity.class));
                break;
            case R.id.tv_1:
                initPermission();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_2:
                startActivity(new Intent(getContext(), AddressBookActivity.class));
                mPopupWindow.dismiss();
                break;

            case R.id.item_group_chat:
                startActivity(new Intent(getContext(), MyGroupsActivity.class));
                break;
            case R.id.item_tag:
                ToastUtil.showToast("标签功能正在开发中,敬请期待");
                break;
        }
    }

    /**
     * Asks for the camera permission through RxPermissions. When it is granted, the scanner starts
     * for a result under REQUEST_CODE; when it is denied, a toast is shown and nothing opens.
     */
    private void initPermission() {
        String[] permissionList = new String[]{Manifest.permission.CAMERA};
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(permissionList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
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
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The "liuniu" suffix is checked before the http prefix, so a web link ending
                    // in it is parsed as an app code rather than opened.
                    if (result.endsWith("liuniu")) {
                        try {
                            String[] pairs = result.split("\\?")[1].split("&");
                            String[] type = pairs[0].split("=");
                            String[] id = pairs[1].split("=");
                            String codeType = type[1];
                            String codeId = id[1];
                            // Type "1" opens a user profile and "3" opens a transfer; every other
                            // type is treated as a group id.
                            if (codeType.equals("1")) {
                                //这里是个人
                                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                intent.putExtra("userId", codeId);
                                startActivity(intent);
                            } else if (codeType.equals("3")) {
                                //这里是转账
                                Intent intent = new Intent(getActivity(), TransferMoneyActivity.class);
                                intent.putExtra("user_chat_name", codeId);
                                intent.putExtra("type", 2);
                                // Request code 24 ties this screen to the transfer branch below,
                                // which also requires result code 25.
                                startActivityForResult(intent, 24);
                            } else {
                                //这里是群
                                Intent intent = new Intent(getActivity(), GroupSimpleDetailActivity.class);
                                intent.putExtra("groupId", codeId);
                                startActivity(intent);

                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("二维码数据异常");
                        }
                    } else if (result.startsWith("http")) {
                        //这里是跳转浏览器
                        Intent intent = new Intent();
                        // Opens the scanned link through the system VIEW action, which passes it
                        // to whichever app handles the URL.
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
        }
        //转账完成后发送转账消息
        if (requestCode == 24 && resultCode == 25) {
            String transId = data.getStringExtra("trans_record_id");
            String title = data.getStringExtra("instruction");
            String amount = data.getStringExtra("money");

            EMMessage txtMessage = EMMessage.createTxtSendMessage("[转账]", data.getStringExtra("user_chat_name"));
            //设置扩展属性
            txtMessage.setAttribute("action_contact_transfer", true);
            txtMessage.setAttribute("transferId", transId);
            txtMessage.setAttribute("transferTitle", title);
            txtMessage.setAttribute("nickname", AccountUtils.getUser().getNickname());
            txtMessage.setAttribute("headuri", AccountUtils.getUser().getUser_logo_thumb());
            txtMessage.setAttribute("action_contact_transfer_isopen", false);
            txtMessage.setAttribute("transferAmount", amount);
            txtMessage.setAttribute("sendUser", AccountUtils.getUserId());
            txtMessage.setAttribute("nickname", AccountUtils.getUser().getNickname());
            txtMessage.setAttribute("avatar", AccountUtils.getUser().getUser_logo_thumb());
            EMClient.getInstance().chatManager().sendMessage(txtMessage);

        }
    }


    /**
     * Wraps the link in a WeChat webpage message with the given title and description and the
     * app's share icon as thumbnail. The current time in milliseconds serves as the transaction
     * tag, and WXSceneSession sends the message to a chat rather than posting it to the timeline.
     */
    public void shareUrl(String url, String title, String content) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * These remaining View callbacks are empty, so the presenter results they report change
     * nothing on this screen.
     */
    @Override
    public void operateSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void aggreeSuccess() {

    }

    @Override
    public void showNewfriendData(List<NewfriendBean> list) {

    }

    @Override
    public void showApplyData(List<GroupApplyInfoBean> list) {

    }

    @Override
    public void onEmpty() {

    }

}
