package com.hyphenate.chatuidemo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.XImage;

/** The user's QR card: avatar, nickname and the QR code of their qr_code text. */
public class QCodeDialog extends Dialog {

    public QCodeDialog(Context context, LoginBean user) {
        super(context);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(40, 40, 40, 40);
        ImageView avatar = new ImageView(context);
        card.addView(avatar, new LinearLayout.LayoutParams(120, 120));
        XImage.headImage(avatar, user.getUser_logo_thumb());
        TextView name = new TextView(context);
        name.setId(R.id.tv_qcode_name);
        name.setText(user.getNickname());
        card.addView(name);
        ImageView code = new ImageView(context);
        code.setId(R.id.iv_qcode);
        code.setImageBitmap(qrBitmap(user.getQr_code(), 480));
        card.addView(code, new LinearLayout.LayoutParams(480, 480));
        setContentView(card);
    }

    private static Bitmap qrBitmap(String text, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.WHITE);
        if (text == null || text.isEmpty()) {
            return bitmap;
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (m.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
