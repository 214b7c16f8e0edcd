/*
 * Edits the remark name for one friend and saves it to the server. processLogic reads the friend's
 * user_id and the current text from the launching Intent and pre-fills a field capped at 10
 * characters; the save button checks the trimmed text and calls remark. On a reply with status 1
 * the new name goes back to the caller as the remark_name extra under result code 16 before the
 * screen closes; any other status just shows the server's info message.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GreetActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_right_blue)
    TextView tvRightBlue;
    private String user_id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_greet);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        user_id = getIntent().getStringExtra("user_id");
        tvTitle.setText("设置备注");
        tvRightBlue.setText("保存");
        tvRightBlue.setVisibility(View.VISIBLE);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etContent.setText(getIntent().getStringExtra("greet"));
        // The cursor is placed after the pre-filled text so typing continues at the end.
        etContent.setSelection(getIntent().getStringExtra("greet").length());
    }


    @OnClick({R.id.img_back, R.id.tv_right_blue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right_blue:
                String content = etContent.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected before any request is made.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                remark(user_id, content);
                break;
        }
    }

    private void remark(String userid, final String alias) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("user_id", userid);
        httpParams.put("alias", alias);
        // The progress dialog opened here is dismissed in both onSuccess and onError, so neither
        // outcome leaves it showing.
        progressDialog.show();
        OkGoRequest.post("https://app.example/Api/FriendsApi/setFriendsRemarks", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                try {
                    // The body is parsed by hand: status and info must both be present, otherwise
                    // getInt or getString throws JSONException and the generic failure toast is
                    // shown.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String info = jsonObject.getString("info");
                    if (status == 1) {
                        Intent intent = new Intent();
                        // alias is final so this callback returns exactly the text that was saved.
                        intent.putExtra("remark_name", alias);
                        setResult(16, intent);
                        ToastUtil.showToast(info);
                        finish();
                    } else {
                        ToastUtil.showToast(info);
                    }
                } catch (JSONException e) {
                    ToastUtil.showToast("网络请求失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast("网络请求失败");
                progressDialog.dismiss();
            }
        });
    }

}
