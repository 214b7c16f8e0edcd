/*
 * Checks that a complaint text was entered, then posts token, the target's user_id and the text to
 * UrlUtils.report through OkGo. The screen closes only after a successful reply, whose info
 * message is shown as a toast.
 */
package com.sytatro.fengxin.ui.main.message.complain;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;

/** Complains about the user of extra user_id: the reason typed is sent to the report path. */
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("投诉");
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        String content = etContent.getText().toString().trim();
        // Trimmed empty input stops here with a hint toast, so no request goes out for blank text.
        if (content.isEmpty()) {
            ToastUtil.showToast("请输入投诉内容");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The target user comes only from the starting Intent, so the opener must put the extra
        // "user_id".
        params.put("user_id", getIntent().getStringExtra("user_id"));
        params.put("content", content);
        OkGo.<LazyResponse<Void>>post(UrlUtils.report).params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // The parent callback runs first, and only then is the server's info
                        // toasted.
                        super.onSuccess(response);
                        ToastUtil.showToast(response.body().info);
                        // finish is called only on success; on failure the screen stays open so
                        // the text can be sent again.
                        finish();
                    }
                });
    }
}
