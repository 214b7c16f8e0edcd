/*
 * Shows a full-screen splash that fades the image in over three seconds. It then opens
 * MainActivity when AccountUtils holds a user, or LoginActivity otherwise, and finishes itself. At
 * the start it requests coarse location, and starts BDLoacationHelper when the permission is
 * granted or when Android is below 6.0, where no request is made. The redirect does not wait for
 * the permission answer.
 */
package com.sytatro.fengxin.ui.main.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.BDLoacationHelper;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;

    String[] perStr = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void loadViewLayout() {
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //设置当前窗体为全屏显示
        getWindow().setFlags(flag, flag);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {
        //申请权限
        applyPermission();

        // Alpha goes from 0.3 to 1.0 over 3000 ms, so the image starts faint rather than
        // invisible.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(3000);
        img.startAnimation(animation);

        // The listener is set after startAnimation but before the next frame is drawn, which is
        // when the animation actually runs, so onAnimationEnd is still delivered.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The user check happens when the fade ends, not at launch. finish then removes
                // the splash so Back does not return to it.
                if (AccountUtils.getUser() != null) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(perStr)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            // A denial only shows a toast, and navigation still follows the end of
                            // the animation.
                            if (isGranted) {//申请成功
                                BDLoacationHelper.getInstance().start();
                            } else {//申请失败
                                ToastUtils.showShort("定位权限被禁止，附近功能无法使用！");
                            }
                        }
                    });
        } else {
            BDLoacationHelper.getInstance().start();
        }
    }
}
