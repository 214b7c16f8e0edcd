/*
 * Sends a friend request that carries a greeting. processLogic reads the target's user_id and
 * user_emchat_name from the launching intent, creates an OperateUserPresenter and prefills the
 * greeting with the current account's nickname. It relies on the views that loadViewLayout binds.
 * A tap on the right-hand title text passes the edited greeting and both ids to the presenter,
 * which reports back through applySuccess, onEmpty or onError.
 */
package com.sytatro.fengxin.ui.main.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.contract.OperateUserContract;
import com.sytatro.fengxin.ui.main.message.presenter.OperateUserPresenter;
import com.sytatro.fengxin.util.AccountUtils;

public class ApplyAddFriendActivity extends BaseActivity implements OperateUserContract.View {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_hello)
    EditText etHello;
    /**
     * Read once in processLogic and handed unchanged to every applyAddFriend call; they stay null
     * if the intent lacks those extras.
     */
    private String user_id,user_emchat_name;
    private OperateUserContract.Presenter presenter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_add_friend);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("朋友验证");
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);

        user_id=getIntent().getStringExtra("user_id");
        user_emchat_name=getIntent().getStringExtra("user_emchat_name");
        presenter = new OperateUserPresenter(this, this);

        etHello.setText("我是" + AccountUtils.getUser().getNickname());
        // Moves the cursor to the end of the prefilled text, so typing continues after the
        // nickname instead of before it.
        etHello.setSelection(etHello.getText().toString().length());
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String etContent = etHello.getText().toString();
                // Sends whatever the field holds, including empty text, since nothing here checks
                // the content.
                presenter.applyAddFriend(etContent,user_id,user_emchat_name);
                break;

            default:
                break;
        }
    }

    @Override
    public void applySuccess() {
        // The screen closes only on success, while onEmpty and onError leave it open with the
        // greeting intact.
        finish();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

}
