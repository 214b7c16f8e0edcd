/*
 * Lets the user turn message notifications, their sound and their vibration on or off. onCreate
 * reads the three flags from the shared settings model and sets the switches to match. Tapping a
 * row flips its switch and writes the new value back to the same model. The sound and vibration
 * rows and the tv_1 label are visible only while notifications are on.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.DemoModel;
import com.hyphenate.easeui.widget.EaseSwitchButton;

/**
 * 设置类
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.switch_notification)
    EaseSwitchButton notifySwitch;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    @BindView(R.id.sw_voice)
    EaseSwitchButton ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.sw_shake)
    EaseSwitchButton ivShake;
    @BindView(R.id.rl_shake)
    RelativeLayout rlShake;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The model returned by DemoHelper.getInstance(); each toggle below writes to it directly.
     */
    private DemoModel settingsModel;

    /**
     * Both base-class hooks are left empty, and all setup is done in onCreate.
     */
    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tvTitle.setText("设置");

        settingsModel = DemoHelper.getInstance().getModel();
        // When notifications are off, the sound and vibration rows are hidden, but their switches
        // are still set from the stored flags below.
        if (settingsModel.getSettingMsgNotification()) {
            notifySwitch.openSwitch();
            rlShake.setVisibility(View.VISIBLE);
            rlVoice.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        } else {
            notifySwitch.closeSwitch();
            rlShake.setVisibility(View.GONE);
            rlVoice.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        if (settingsModel.getSettingMsgVibrate()) {
            ivShake.openSwitch();
        } else {
            ivShake.closeSwitch();
        }
        if (settingsModel.getSettingMsgSound()) {
            ivVoice.openSwitch();
        } else {
            ivVoice.closeSwitch();
        }
    }

    /**
     * Each handled row reads its switch's current state, not the model, to decide which way to
     * flip.
     */
    @OnClick({R.id.img_back, R.id.rl_notification, R.id.rl_shake, R.id.rl_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back arrow has no field of its own; tapping it only closes the screen.
                finish();
                break;
            case R.id.rl_notification:
                // Turning notifications off hides the dependent rows but leaves the stored sound
                // and vibration flags unchanged, so those switches reappear in their old state
                // when notifications are turned back on.
                if (notifySwitch.isSwitchOpen()) {
                    notifySwitch.closeSwitch();
                    rlShake.setVisibility(View.GONE);
                    rlVoice.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    settingsModel.setSettingMsgNotification(false);
                } else {
                    notifySwitch.openSwitch();
                    rlShake.setVisibility(View.VISIBLE);
                    rlVoice.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    settingsModel.setSettingMsgNotification(true);
                }
                break;
            case R.id.rl_shake:
                // The switch and the stored flag change together, so the screen and the model
                // agree.
                if (ivShake.isSwitchOpen()) {
                    ivShake.closeSwitch();
                    settingsModel.setSettingMsgVibrate(false);
                } else {
                    ivShake.openSwitch();
                    settingsModel.setSettingMsgVibrate(true);
                }
                break;
            case R.id.rl_voice:
                if (ivVoice.isSwitchOpen()) {
                    ivVoice.closeSwitch();
                    settingsModel.setSettingMsgSound(false);
                } else {
                    ivVoice.openSwitch();
                    settingsModel.setSettingMsgSound(true);
                }
                break;
        }
    }
}
