/*
 * Login screen for phone and password and for WeChat or QQ authorization, acting as the view half
 * of a presenter. Typed credentials and third-party results go to LoginPresenter, which answers
 * through loginSuccess, onEmpty or onError. On success the screen keeps the bean and saves the
 * phone number. It then signs out of any earlier EMClient session and signs in to chat with the
 * bean's chat credentials. After that it saves the account cache, requests the user's emoticons
 * and opens MainActivity. WeChat results come back as EventBus events, so registration in
 * processLogic and unregistration in onDestroy bracket that route.
 */
package com.sytatro.fengxin.ui.main.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.ui.main.CollectEmoticonBean;
import com.sytatro.fengxin.ui.main.EmoticonBean;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.register.RegisterActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.BDLoacationHelper;
import com.sytatro.fengxin.util.CollectEmojiconUtil;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.MyEmojiconUtil;
import com.sytatro.fengxin.util.PreferencesUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_usertel)
    EditText etUsertel;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_findpass)
    TextView btnFindpass;
    @BindView(R.id.ll_login_qq)
    LinearLayout llLoginQq;
    @BindView(R.id.ll_login_wx)
    LinearLayout llLoginWx;
    /**
     * Created in processLogic with this activity as its view; every login route, typed, WeChat or
     * QQ, goes through it.
     */
    private LoginContract.Presenter presenter;
    /**
     * A progress dialog that cannot be cancelled, built in loadViewLayout; only the login button
     * shows it, and each failure callback below dismisses it when it exists.
     */
    private Dialog dialog;
    /**
     * Set by loginSuccess before chat login starts; the chat success callback reads the nickname,
     * avatar and cache data from it, so it must be assigned before logEmchat runs.
     */
    LoginBean mloginBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        dialog = new Dialog(context, R.style.progress_dialog);
        dialog.setContentView(R.layout.dialog_commom);

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = dialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(context.getString(R.string.connecting));


        // Fills the phone field with the number loginSuccess saved after an earlier login, so a
        // returning user only types the password.
        String mobile = PreferencesUtils.getString(this, "mobile");
        if (!TextUtils.isEmpty(mobile)) {
            etUsertel.setText(mobile);
        }

    }

    @Override
    protected void processLogic() {

        EventBusUtils.register(this);
        presenter = new LoginPresenter(this, this);//将V层实例传递到P层；

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location helper is started on every resume, not only on the first creation.
        BDLoacationHelper.getInstance().start();
    }

    @OnClick({R.id.btn_login, R.id.btn_findpass, R.id.btn_register, R.id.ll_login_qq, R.id.wx_login_tv, R.id.ll_login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.btn_findpass:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            case R.id.btn_login:
                // The dialog is shown before the presenter call, and the presenter's answer
                // decides who closes it: onEmpty and onError dismiss it at once, while
                // loginSuccess leaves it open until chat login ends. The text is passed untrimmed.
                dialog.show();
                presenter.startLogin(etUsertel.getText().toString(), etPassword.getText().toString());

                break;
            case R.id.btn_register:

                // Request code 11 pairs with onActivityResult, which closes this screen when
                // registration returns result 12.
                startActivityForResult(new Intent(this, RegisterActivity.class), 11);
                break;


            case R.id.wx_login_tv:
            case R.id.ll_login_wx:
                // The WeChat API object is created and registered again on every tap, just before
                // the auth request is sent.
                initWechat();
                loginByWx();
                break;
            case R.id.ll_login_qq:
                initTencent();
                loginTencent();

                break;
        }
    }

    /**
     * Keeps one chat account signed in: when the client reports an earlier login, it logs out
     * first and starts the new login only from the logout success callback. A logout error shows
     * its message, dismisses the dialog and does not log in.
     */
    private void checkLoginStatus(String currentUsername, String currentPassword) {
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    logEmchat(currentUsername, currentPassword);
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShort(s);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                        }
                    });

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

            return;
        }
        logEmchat(currentUsername, currentPassword);
    }

    /**
     * Requests the user's added emoticons with the stored token. A status of 1 with a non-empty
     * list caches the list as JSON under "MyEmojiconCach" and installs a lookup provider; an empty
     * or missing list leaves the cache and provider unchanged.
     */
    private void getMyAddedEmojion() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://app.chatapp.example/Api/UserApi/myEmoticonList", this, httpParams, new JsonCallback<LazyResponse<List<EmoticonBean>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<EmoticonBean>>> response) {
                super.onSuccess(response);
                if (response.body().getStatus() == 1) {
                    List<EmoticonBean> emoticonBeans = response.body().getResult();
                    if (emoticonBeans != null && emoticonBeans.size() > 0) {
                        MMKV.defaultMMKV().encode("MyEmojiconCach", JSON.toJSONString(emoticonBeans));
                        // getCollectEmjion also calls setEmojiconInfoProvider, so each provider
                        // looks up the added and the collected emoticons alike.
                        EaseUI.getInstance().setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {

                            @Override
                            public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                                // The groups are rebuilt from both utilities on each lookup
                                // instead of being taken from this response, so each lookup
                                // reflects what those utilities return at that moment.
                                List<EaseEmojiconGroupEntity> datas = MyEmojiconUtil.createData();
                                EaseEmojiconGroupEntity collected = CollectEmojiconUtil.createData();
                                if (collected != null) {
                                    datas.add(collected);
                                }
                                // The first emoticon whose identity code matches is returned. The
                                // added groups come first and the collected group, appended last,
                                // comes after them; when nothing matches, the result is null.
                                if (datas != null && datas.size() > 0) {
                                    for (EaseEmojiconGroupEntity easeEmojiconGroupEntity : datas) {
                                        List<EaseEmojicon> easeEmo = easeEmojiconGroupEntity.getEmojiconList();
                                        for (EaseEmojicon easeEmojicon : easeEmo) {
                                            if (easeEmojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                                                return easeEmojicon;
                                            }
                                        }
                                    }
                                }
                                return null;
                            }

                            @Override
                            public Map<String, Object> getTextEmojiconMapping() {
                                return null;
                            }
                        });


                    }
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<EmoticonBean>>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Fetches the collected emoticons, caches them under "MyCollectEmojiconCach" and installs a
     * provider backed by CollectEmojiconUtil, then by MyEmojiconUtil.
     */
    private void getCollectEmjion() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://app.chatapp.example/Api/UserApi/myCollectionEmoticon", this, httpParams, new JsonCallback<LazyResponse<CollectEmoticonBean>>() {
            @Override
            public void onSuccess(Response<LazyResponse<CollectEmoticonBean>> response) {
                super.onSuccess(response);
                // Unlike the added list, the collected result is cached and its provider installed
                // whenever the status is 1, with no check on the result's content.
                if (response.body().getStatus() == 1) {
                    CollectEmoticonBean collectEmoticonBean = response.body().getResult();
                    MMKV.defaultMMKV().encode("MyCollectEmojiconCach", JSON.toJSONString(collectEmoticonBean));
                    EaseUI.getInstance().setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {

                        @Override
                        public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                            EaseEmojicon data = null;
                            // Here the collected group is searched first; for a code that appears
                            // both there and among the added emoticons, this provider returns the
                            // collected one.
                            EaseEmojiconGroupEntity easeEmojiconGroupEntity = CollectEmojiconUtil.createData();
                            if (easeEmojiconGroupEntity != null) {
                                List<EaseEmojicon> easeEmo = easeEmojiconGroupEntity.getEmojiconList();
                                for (EaseEmojicon easeEmojicon : easeEmo) {
                                    if (easeEmojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                                        data = easeEmojicon;
                                        break;
                                    }
                                }
                            }
                            for (EaseEmojiconGroupEntity added : MyEmojiconUtil.createData()) {
                                for (EaseEmojicon easeEmojicon : added.getEmojiconList()) {
                                    // The data == null guard keeps the first match, so the
                                    // remaining loop passes keep running but never overwrite it.
                                    if (data == null && easeEmojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                                        data = easeEmojicon;
                                    }
                                }
                            }

                            return data;
                        }

                        @Override
                        public Map<String, Object> getTextEmojiconMapping() {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onError(Response<LazyResponse<CollectEmoticonBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Signs in to the chat service with the chat name and password from the login bean; without a
     * network connection it shows a toast, dismisses the dialog and stops.
     */
    private void logEmchat(String currentUsername, String password) {


        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            if (null != dialog) {
                dialog.dismiss();
            }
            return;
        }


        // close the local DB before login so it does not overlap with the new session
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);

        Log.d(TAG, "EMClient.getInstance().login");
        // call login method
        EMClient.getInstance().login(currentUsername, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                Log.d(TAG, "login: 登录成功");

                // Nickname and avatar come from mloginBean, which loginSuccess set before this
                // login began.
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(mloginBean.getNickname());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(mloginBean.getUser_logo_thumb());
                DemoHelper.getInstance().setCurrentUserName(currentUsername);

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for push notifications
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        mloginBean.getNickname());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // The bean is saved to the account cache before the emoticon requests are posted;
                // both requests send AccountUtils.getUserToken() as their token.
                AccountUtils.saveUserCache(mloginBean);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The two requests run on their own, and whichever response is handled
                        // last leaves its provider installed; this only decides whether collected
                        // or added emoticons win for a code that both contain.
                        getCollectEmjion();
                        getMyAddedEmojion();
                    }
                });


                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
                // MainActivity is opened through jumpToActivityAndClearTask, and this screen then
                // finishes.
                jumpToActivityAndClearTask(MainActivity.class);
                finish();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(int code, final String message) {
                Log.d(TAG, "login: onError: " + code);

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The toast joins the localized failure text with the message from the
                        // chat client, for example the failure text followed by the server's
                        // reason.
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration returns result 12 to close the login screen too; any other result leaves it
        // open.
        if (requestCode == 11) {
            if (resultCode == 12) {
                finish();
            }
        }
    }

    IWXAPI api;

    private void initWechat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void loginByWx() {
        // Without the WeChat client installed, the screen shows a notice and finishes instead of
        // sending the request.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端！");
            finish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The fixed state value goes out with the request and comes back with the result, and the
        // snsapi_userinfo scope asks for the user's profile.
        req.state = "app_wechat";
        api.sendReq(req);
    }

    Tencent mTencent;

    private void initTencent() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    private void loginTencent() {
        IUiListener listener = new BaseUiListener();
        //all表示获取
        //所有权限
        mTencent.login(this, "all", listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.EventMessage event) {
        // WeChat authorization succeeded
        if (event.getCode() == 1000012) {
            // The authorization code is read from MMKV under "wx_code" instead of from the event,
            // so whatever posts the success event must store the code before posting it.
            String code = MMKV.defaultMMKV().decodeString("wx_code");
            presenter.loginByWx(code);
        }
        // WeChat authorization failed
        if (event.getCode() == 1000013) {
            ToastUtils.showShort("登录失败");
            finish();
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        this.mloginBean = loginBean;
        PreferencesUtils.putString(this, "mobile", loginBean.getMobile());
        checkLoginStatus(loginBean.getUser_emchat_name(), loginBean.getUser_emchat_password());
    }

    /**
     * qq返回参数解析
     */
    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object o) {
            // The whole QQ result object goes to the presenter in its toString form; nothing is
            // parsed here.
            presenter.loginByQQ(o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("登录取消");
        }
    }


    /**
     * Both presenter failure callbacks only dismiss the progress dialog; this screen shows no
     * message for them.
     */
    @Override
    public void onEmpty() {
        if (null != dialog) {
            dialog.dismiss();
        }

    }

    @Override
    public void onError() {
        if (null != dialog) {
            dialog.dismiss();
        }

    }
}
