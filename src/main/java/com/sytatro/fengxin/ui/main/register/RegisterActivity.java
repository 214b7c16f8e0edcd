/*
 * Registers a new account in three steps. The user picks and crops an avatar, which is compressed,
 * shown in iv_cam and uploaded to object storage under a time-stamped key. A button requests an
 * SMS verification code and starts a 60-second countdown on itself. register then posts the form
 * with the stored avatar key and saved coordinates, and on status 1 keeps the returned account in
 * loginBean to sign in to the chat server, logging out any earlier session first. A successful
 * chat login stores the token and user id, caches the account and opens the main screen.
 */
package com.sytatro.fengxin.ui.main.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.TimeCountUtil;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.ossoperator.OSSOperUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity{

    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.iv_cam)
    ImageView iv_cam;
    private EditText codeEditText;
    private EditText et_password;//密码
    private EditText nickname;//昵称
    private Button btn_code;
    /**
     * Kept as a field, so every register call puts its values into this same instance rather than
     * a fresh one.
     */
    private HttpParams httpParams=new HttpParams();
    /**
     * Object key of the uploaded avatar; it stays null until an upload succeeds, and register
     * refuses to proceed while it is empty.
     */
    private String imgUrl;
    /**
     * Compressed paths of the picked images; only the entry at index 0 is previewed and uploaded.
     */
    List<String> imagePaths;

    @Override
    protected void processLogic()
    {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.em_activity_register);
        // Binding must come after setContentView, because the generated binding looks up
        // et_usertel, iv_cam and btn_code in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Creates the path list before any picker result can arrive, and looks up the views that are
     * not injected by annotation.
     */
    private void initView() {
        imagePaths=new ArrayList<>();
        codeEditText = findViewById(R.id.et_code);
        et_password = findViewById(R.id.et_password);
        btn_code = findViewById(R.id.btn_code);
        nickname=findViewById(R.id.nickname);
    }

    /**
     * Shared click handler for the two views wired in the generated binding, dispatched by view
     * id.
     */
    @OnClick({R.id.iv_cam,R.id.btn_code})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_cam://头像
                // The result of this gallery pick, with camera entry, 1:1 crop and compression,
                // comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(RegisterActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(false)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_code://获取验证码
                String mobile=et_usertel.getText().toString().trim();
                // An empty number stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                HttpParams params=new HttpParams();
                params.put("mobile",mobile);
                params.put("type","1");
                OkGo.<LazyResponse<List<Void>>>post("https://app.messenger.example/Api/PublicApi/smsCode")
                        .params(params)
                        .execute(new JsonCallback<LazyResponse<List<Void>>>() {

                            @Override
                            public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                                // The countdown starts only inside onSuccess, running 60000 ms in
                                // 1000 ms ticks on btn_code.
                                new TimeCountUtil(RegisterActivity.this, 60000, 1000, btn_code).start();
                                // Shows the server's own info message rather than a fixed text.
                                ToastUtil.showToast(response.body().info);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // Cleared so that a new pick replaces the earlier paths instead of appending,
                    // keeping index 0 the newest image.
                    imagePaths.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int k = 0; k < selectList.size(); k++) {
                        imagePaths.add(selectList.get(k).getCompressPath());
                    }
                    // One timestamp is reused in both the upload key and the saved imgUrl, so the
                    // two always match: currentTime 123456 gives photo/123456.jpg in both places.
                    final long currentTime=System.currentTimeMillis();
                    // Decodes the compressed file only for the preview; an IOException is printed
                    // and the upload below still runs.
                    try (FileInputStream in = new FileInputStream(imagePaths.get(0))) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_cam.setImageBitmap(bitmap);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    progressDialog.show();
                    // Uploads the same compressed file; both callback branches post their dialog
                    // and field work through runOnUiThread.
                    OSSOperUtils.newInstance(this).putObjectMethod("photo/" + currentTime + ".jpg", imagePaths.get(0), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    // imgUrl is set only on success, so register stays blocked
                                    // until an upload completes; the failure branch leaves any
                                    // earlier value in place.
                                    imgUrl = "photo/" + currentTime + ".jpg";
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ToastUtils.showShort("头像上传失败");
                                }
                            });
                        }
                    });
                    break;

            }
        }
    }


    /**
     * Only the avatar is checked here; the four text fields are sent trimmed, with a fixed country
     * code.
     */
    public void register(View view) {
        if (TextUtils.isEmpty(imgUrl)){
            ToastUtils.showShort("请上传头像");
            return;
        }
        String username = et_usertel.getText().toString().trim();
        String code = codeEditText.getText().toString().trim();

        String pwd = et_password.getText().toString().trim();
        String nicknameStr=nickname.getText().toString().trim();

        httpParams.put("nickname",nicknameStr);
        httpParams.put("country_code","86");
        httpParams.put("mobile",username);
        httpParams.put("phone_code",code);
        httpParams.put("user_pwd",pwd);
        httpParams.put("user_logo",imgUrl);
        // Coordinates are read as strings from the default MMKV store under the keys lat and lng.
        httpParams.put("user_lat", MMKV.defaultMMKV().decodeString("lat"));
        httpParams.put("user_lng", MMKV.defaultMMKV().decodeString("lng"));
        OkGo.<LazyResponse<LoginBean>>post("https://app.messenger.example/Api/PublicApi/register")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<LoginBean>>(this,true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<LoginBean>> response) {
                        // Status 1 is success: result code 12 is set for the caller, and the
                        // account data is kept in loginBean because the chat-login success
                        // callback reads nickname, avatar, token and user id from it.
                        if (response.body().status==1){
                            setResult(12);
                            loginBean=response.body().data;
                            checkLoginStatus(loginBean.getUser_emchat_name(),loginBean.getUser_emchat_password());
                        }else {
                            // Any other status shows the server's info text and leaves the user on
                            // this screen.
                            ToastUtil.showToast(response.body().info);
                        }
                    }
                });
    }

    /**
     * Assigned by a successful registration before checkLoginStatus runs, and read in the
     * chat-login success callback.
     */
    LoginBean loginBean;

    /**
     * If a chat session is already logged in, it is logged out first and the sign-in continues
     * from the logout callback; a logout error only shows a toast and the new account is not
     * signed in.
     */
    private void checkLoginStatus(final String currentUsername, final String currentPassword) {
        if (EMClient.getInstance().isLoggedInBefore()){
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                    logEmchat(currentUsername,currentPassword);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showShort(message);
                }
            });
        }else {
            logEmchat(currentUsername,currentPassword);
        }
    }

    /**
     * Without a network connection this returns after a toast and never attempts the chat login.
     */
    private void logEmchat(final String currentUsername, String currentPassword) {
        if (!EaseCommonUtils.isNetWorkConnected(RegisterActivity.this)) {
            Toast.makeText(RegisterActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The local chat database is closed and the new user name set before the login call
        // starts.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(currentUsername);

        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // ** manually load all local groups and conversation
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(loginBean.getNickname());
                // Nickname and avatar thumbnail come from the registration response held in
                // loginBean.
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(loginBean.getUser_logo_thumb());
                DemoHelper.getInstance().setCurrentUserName(currentUsername);
                // Groups and conversations are loaded explicitly after the login succeeds.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for push notifications
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        loginBean.getNickname());
                // A failed push-nickname update is only logged; the rest of the login still runs.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                // Token and user id are saved and the account cached before the main screen is
                // opened.
                MMKV.defaultMMKV().encode("token",loginBean.getToken());
                MMKV.defaultMMKV().encode("userId",loginBean.getUser_id());
                AccountUtils.saveUserCache(loginBean);
                jumpToActivityAndClearTask(MainActivity.class);
                // Ends this activity as well, so it does not stay behind the main screen.
                RegisterActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("RegisterActivity", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d("RegisterActivity", "login: onError: " + code);
                // The failure toast is posted with runOnUiThread and appends the SDK's message to
                // the localized failure text.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public void back(View v) {
        //结束掉此activity
        finish();
    }
}
