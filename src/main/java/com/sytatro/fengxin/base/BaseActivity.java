/*
 * Builds each screen in a fixed order: the progress dialog exists before loadViewLayout runs, and
 * the layout is inflated before processLogic, so processLogic can look up views and show the
 * dialog. The dialog is created here but never shown here. onDestroy dismisses it if it is still
 * up. The jump helpers start another screen with either task-clearing or top-clearing flags.
 */
package com.sytatro.fengxin.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.sytatro.fengxin.R;

/**
 * Base of the app's screens: sets {@link #context} and the loading dialog, then lets the
 * subclass inflate its layout ({@link #loadViewLayout()}) and start its work ({@link #processLogic()}).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Subclasses decide when to show or dismiss this dialog.
        progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_commom);
        // The dialog cannot be closed by Back or an outside tap, so the code that shows it must
        // also dismiss it.
        progressDialog.setCancelable(false);
        loadViewLayout();
        processLogic();
    }

    protected abstract void loadViewLayout();

    protected abstract void processLogic();

    /** Shows the title in the shared title bar ({@code tv_title}); its {@code img_back} closes the screen. */
    public void setActivityTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Both lookups are null-checked, so a screen without the title bar can still call this.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through back, so a subclass that overrides back also changes what the
                    // title bar's arrow does.
                    back(v);
                }
            });
        }
    }

    public void back(View view) {
        finish();
    }

    public void jumpToActivityAndClearTask(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // Finishes every screen in the current task, so the new screen is left alone and Back
        // leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void jumpToActivityAndClearTop(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // If the target is already in the back stack, the screens above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so its window is not leaked.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
