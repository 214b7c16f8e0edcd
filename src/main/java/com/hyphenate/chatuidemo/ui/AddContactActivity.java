/*
 * Lets the user look up another user by a typed phone number or account and opens that user's
 * profile screen. A tap on search trims the input and refuses an empty value with a toast.
 * Otherwise it posts the token and keyword to the search endpoint. On success, the result's
 * user_id goes to the profile screen as the userId extra.
 */
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;

/** 添加朋友: finds a user by phone number or account and opens the user's profile, where a friend request is sent. */
public class AddContactActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ((TextView) findViewById(R.id.tv_title)).setText("添加朋友");
        // The back arrow finishes the screen through BaseActivity.back.
        findViewById(R.id.img_back).setOnClickListener(this::back);
        final EditText keyword = findViewById(R.id.edit_note);
        findViewById(R.id.search).setOnClickListener(v -> {
            // Leading and trailing spaces are dropped, so input made only of spaces counts as
            // empty and is not searched.
            String text = keyword.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请输入手机号或账号");
                return;
            }
            search(text);
        });
    }

    private void search(String keyword) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("keyword", keyword);
        OkGo.<LazyResponse<JSONObject>>post(UrlUtils.searchUser).params(params)
                .execute(new JsonCallback<LazyResponse<JSONObject>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<JSONObject>> response) {
                        // The base callback's success handling runs before the result is read.
                        super.onSuccess(response);
                        JSONObject user = response.body().getResult();
                        // A null result opens nothing, and the search screen stays as it is.
                        if (user != null) {
                            startActivity(new Intent(AddContactActivity.this, UserInfoActivity.class)
                                    .putExtra("userId", user.getString("user_id")));
                        }
                    }
                });
    }
}
