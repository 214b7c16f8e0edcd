// Stand-in for the CustomPopWindow popup library: a PopupWindow around a given view, optionally dimming the activity behind it.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Closes on a touch outside it, on Back, or through {@link #dissmiss()}. */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** Whether the activity behind is dimmed while the popup shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        /** The activity window's alpha while dimmed. */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
