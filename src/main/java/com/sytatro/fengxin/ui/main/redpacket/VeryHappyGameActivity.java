/*
 * Screen that reads an exclude number from a text field and a tail choice from a radio group. On
 * submit it passes both, with the group id from the launching Intent and the fixed value 4, to
 * RedGamePresenter.veryHappyGame. The radio listener keeps tail_control current, and the activity
 * finishes when the presenter calls setSuccess.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.redpacket.contract.RedGameContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.RedGamePresenter;

import java.util.List;

public class VeryHappyGameActivity extends BaseActivity implements RedGameContract.View {
    @BindView(R.id.et_exclude_num)
    EditText et_exclude_num;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String group_id;
    private RedGameContract.Presenter presenter;
    /**
     * Tail choice sent on submit: 1, 2 or 3 depending on which radio button is checked. It stays 0
     * until the checked button changes after the listener is attached, so a button checked from
     * the start does not set it.
     */
    private int tail_control = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_very_happy_game);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("快乐十分");
        group_id = getIntent().getStringExtra("group_id");
        presenter = new RedGamePresenter(this, this);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves tail_control at its last value.
                switch (checkedId) {
                    case R.id.double_tail:
                        tail_control = 2;
                        break;
                    case R.id.single_tail:
                        tail_control = 1;
                        break;
                    case R.id.three_tail:
                        tail_control = 3;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The exclude text is sent as typed, possibly empty, with no parsing here.
        presenter.veryHappyGame(group_id, 4, et_exclude_num.getText().toString(), tail_control);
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
