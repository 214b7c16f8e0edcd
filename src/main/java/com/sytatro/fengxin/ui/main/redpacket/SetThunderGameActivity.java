/*
 * Screen that collects two numbers in text fields and, on submit, passes them to a
 * RedGamePresenter together with the group id from the launching Intent. The activity closes once
 * the presenter reports success through setSuccess. The presenter is created in processLogic, so
 * that must run before any click reaches onViewClicked.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.redpacket.contract.RedGameContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.RedGamePresenter;

import java.util.List;

public class SetThunderGameActivity extends BaseActivity implements RedGameContract.View {
    @BindView(R.id.et_thunder_num)
    EditText etThunderNum;
    @BindView(R.id.et_thunder_count)
    EditText etThunderCount;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String group_id;
    private RedGameContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_set_thunder);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("扫雷设置");
        // Null if the launching Intent has no "group_id" extra. It is passed on unchanged.
        group_id = getIntent().getStringExtra("group_id");
        presenter = new RedGamePresenter(this, this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The fixed 1 is the presenter's second argument. The count text comes before the num
        // text, the reverse of the field order above. Both are sent as raw strings, empty if
        // nothing was typed, and are not checked here.
        presenter.cleanThunderGame(group_id, 1, etThunderCount.getText().toString(), etThunderNum.getText().toString());
    }

    @Override
    public void setSuccess() {
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showRandomMoney(List<String> list) {

    }
}
