/*
 * Lets the user link or unlink an Alipay account. processLogic reads the bound name from the
 * launching intent and shows either the bind button or the unbind button. Binding runs
 * presenter.getAuthInfo, then getInfoSuccess, which runs the Alipay AuthTask on a worker thread
 * and posts the result map to mHandler on the main thread. A successful status passes the auth
 * code to presenter.bindAlipay. Unbinding asks for confirmation and then calls
 * presenter.unBindInfo, and either success callback closes the screen.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.mine.pay.bean.AuthResult;
import com.sytatro.fengxin.ui.main.mine.pay.contract.AliPayContract;
import com.sytatro.fengxin.ui.main.mine.pay.presenter.AlipayPresenter;
import com.sytatro.fengxin.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

public class BindAlipayActivity extends BaseActivity implements AliPayContract.View{
    @BindView(R.id.tv_bind_msg)
    TextView tvBindMsg;
    @BindView(R.id.btn_bind_alipay)
    TextView btnBindAlipay;
    @BindView(R.id.btn_unbind_alipay)
    TextView btnUnbindAlipay;
    private AliPayContract.Presenter presenter;
    /**
     * Marks a message as carrying an AuthTask result map; mHandler acts only on this value and
     * ignores any other what.
     */
    private static final int SDK_AUTH_FLAG = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
    }
    private String bindUsername;
    @Override
    protected void processLogic() {
        setActivityTitle("绑定支付宝");
        // The presenter must exist before any click, since both button paths and mHandler call it.
        presenter=new AlipayPresenter(this,this);
        bindUsername=getIntent().getStringExtra("alipay_user_name");
        // An absent or empty extra means nothing is bound, so only the bind button is shown;
        // otherwise the name is displayed and only the unbind button is shown.
        if (TextUtils.isEmpty(bindUsername)){
            btnBindAlipay.setVisibility(View.VISIBLE);
        }else {
            tvBindMsg.setText(bindUsername);
            btnUnbindAlipay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_bind_alipay, R.id.btn_unbind_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_alipay:
                presenter.getAuthInfo();
                break;
            case R.id.btn_unbind_alipay:
                // Back and outside touches cannot dismiss the dialog; only "确定" unbinds, while
                // "取消" just closes it.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setText("确定要解除绑定吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.unBindInfo();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void getInfoSuccess(String info) {
        // authV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its result
        // returns through mHandler so that the presenter and the views are used on the main
        // thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BindAlipayActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(authRunnable).start();
    }
    @Override
    public void unbindSuccess() {
        finish();
    }

    @Override
    public void bindSuccess() {
        finish();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        presenter.bindAlipay(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
}
