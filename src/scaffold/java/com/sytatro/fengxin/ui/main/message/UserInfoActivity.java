package com.sytatro.fengxin.ui.main.message;

import android.app.Activity;

/** Build scaffold (w10) for area B's UserInfoActivity, which does not compile yet: delete it when that one does. */
public class UserInfoActivity extends Activity {
}
