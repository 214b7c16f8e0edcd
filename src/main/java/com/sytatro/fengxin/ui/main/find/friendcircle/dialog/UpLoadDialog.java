package com.sytatro.fengxin.ui.main.find.friendcircle.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The feed cover dialog of the feed header; {@link #changeImg()} is the hook run after the cover
 * changed. The header is never created (NearDynamicAdapter.HEADVIEW_SIZE = 0), so nothing opens it.
 */
public class UpLoadDialog extends Dialog {

    public UpLoadDialog(Context context) {
        super(context);
    }

    public void changeImg() {
    }

    public void canceable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
