/*
 * Shows the signature screen with a New action in the title bar and a create button; clicking
 * either shows a toast with the on_update string. Its setup runs in onCreate after super.onCreate,
 * while the loadViewLayout and processLogic hooks are empty.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.utilcode.ToastUtils;

/**
 * 签名相关界面
 */
public class SignatureActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_create_new)
    TextView btnCreateNew;

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Binding must follow setContentView so that tvRight and btnCreateNew exist in the view
        // tree before the lines below use tvRight.
        ButterKnife.bind(this);
        tvRight.setText("新建");
        tvRight.setTextColor(getResources().getColor(R.color.black_deep));
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Both ids go to the same handler, and each case ends with the same toast.
     */
    @OnClick({R.id.tv_right, R.id.btn_create_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create_new:
                ToastUtils.showShort(getString(R.string.on_update));
                break;
            case R.id.tv_right:
                ToastUtils.showShort(getString(R.string.on_update));
                break;
        }
    }
}
