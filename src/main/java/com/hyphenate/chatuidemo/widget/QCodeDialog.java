/*
 * Shows the given user's avatar, nickname and a QR code that PayCodeActivity.qrBitmap encodes from
 * the user's qr_code text, requested at size 600. When the text is missing or encoding fails, the
 * bitmap is null and the code image is left empty.
 */
package com.hyphenate.chatuidemo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.mine.pay.PayCodeActivity;
import com.sytatro.fengxin.util.XImage;

/** The user's QR card: avatar, nickname and the QR code of the user's qr_code text, which the scanners read. */
public class QCodeDialog extends Dialog {

    /**
     * Read only in onCreate; it must not be null.
     */
    private final LoginBean user;

    public QCodeDialog(Context context, LoginBean user) {
        super(context);
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qcode);
        XImage.headImage(findViewById(R.id.iv_qcode_head), user.getUser_logo_thumb());
        ((TextView) findViewById(R.id.tv_qcode_nickname)).setText(user.getNickname());
        ((ImageView) findViewById(R.id.iv_qcode)).setImageBitmap(qrCode(user.getQr_code(), 600));
    }

    /**
     * Returns null for null or empty text and for a WriterException, so the dialog still opens
     * without a code.
     */
    private static Bitmap qrCode(String text, int size) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // The size is passed through unchanged to the shared encoder.
            return PayCodeActivity.qrBitmap(text, size);
        } catch (WriterException e) {
            return null;
        }
    }
}
