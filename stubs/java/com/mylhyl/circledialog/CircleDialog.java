// Stand-in for the CircleDialog dialog library: the Builder's title/text/two-button confirm dialog, over the framework AlertDialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final FragmentActivity activity;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private String title;
        private String text;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** The button closes the dialog, then calls {@code listener} (if any) with the button. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** The button closes the dialog, then calls {@code listener} (if any) with the button. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public void show() {
            // This is a plain framework AlertDialog in the system style, unlike the library, which
            // shows its own rounded dialog as a DialogFragment; here the activity serves only as
            // the dialog's context.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(text)
                    .setCancelable(cancelable);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, relay(positiveListener));
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, relay(negativeListener));
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        }

        private static DialogInterface.OnClickListener relay(final View.OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            };
        }
    }
}
