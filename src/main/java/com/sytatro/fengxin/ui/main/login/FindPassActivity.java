/*
 * Resets a forgotten password in two steps over HTTP. The code button posts the typed phone number
 * with a fixed type value to the SMS-code endpoint and, on success, starts a 60-second countdown
 * on that button. The submit button checks the inputs and posts the phone number, SMS code, new
 * password and confirmation to the save endpoint, closing the screen only when the reply's status
 * is 1. The layout is set and views are bound in loadViewLayout, and all three clickable views
 * route through onViewClicked, which reads the bound EditText fields.
 */
package com.sytatro.fengxin.ui.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.TimeCountUtil;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassActivity extends BaseActivity {
    /**
     * Despite its name, this field holds the phone number; its trimmed text is sent as "mobile" in
     * both requests.
     */
    @BindView(R.id.et_usertel)
    EditText username;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_findpass);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:

                finish();
                break;
            case R.id.btn_code:

                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows the prompt instead of sending a request.
                String mobile = username.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("mobile", mobile);
                // The type value is sent to the SMS endpoint exactly as written and is not read
                // anywhere else in this screen.
                params.put("type", "2");
                OkGo.<LazyResponse<List<Void>>>post("https://app.chatapp.example/Api/PublicApi/smsCode")
                        .params(params)
                        .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                            @Override
                            public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                                // 60000 ms in 1000 ms steps gives 60 ticks on btnCode; it starts
                                // only inside onSuccess, so a failed request leaves the button
                                // untouched.
                                new TimeCountUtil(FindPassActivity.this, 60000, 1000, btnCode).start();
                                ToastUtil.showToast(response.body().info);
                            }
                        });
                break;
            case R.id.btn_login:
                // The fields are checked in the order phone, code, new password, and the first
                // empty one shows its prompt and stops; with both code and password empty, only
                // the code prompt appears.
                if (TextUtils.isEmpty(username.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtil.showToast("请输入新密码");
                    return;
                }


                HttpParams httpParams = new HttpParams();
                httpParams.put("mobile", username.getText().toString().trim());
                httpParams.put("sms_code", et_code.getText().toString().trim());
                httpParams.put("user_pwd", et_password.getText().toString().trim());
                httpParams.put("confirm_password", etAgainPassword.getText().toString().trim());
                // This request uses a plain StringCallback, so the reply is parsed by hand below
                // rather than mapped to LazyResponse.
                OkGo.<String>post("https://app.chatapp.example/Api/PublicApi/findPwdSave")
                        .params(httpParams).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only status 1 closes the screen, but the info text is shown in both
                            // cases, so a rejected reset stays open and shows the server's reason.
                            if (jsonObject.getInt("status") == 1) {
                                finish();
                            }
                            ToastUtil.showToast(jsonObject.getString("info"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
        }


    }

}
