/*
 * Shows the signed-in user's nickname and a QR code of the user's payment code text. processLogic
 * reads the user from AccountUtils and passes the text to qrBitmap. qrBitmap encodes the text with
 * ZXing's QRCodeWriter and copies the bit matrix into an ARGB bitmap pixel by pixel. If encoding
 * throws a WriterException, it is printed and the image view keeps whatever it showed before.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;

/** My receiving QR code: the signed-in user's payment_code; a scan of it opens a transfer to this user. */
public class PayCodeActivity extends BaseActivity {

    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("我的二维码");
        LoginBean user = AccountUtils.getUser();
        tvCodeName.setText(user.getNickname());
        try {
            // The 400 is pixels, not dp, so the code's physical size changes with screen density.
            ivCode.setImageBitmap(qrBitmap(user.getPayment_code(), 400));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /** The text drawn as a black-on-white QR code of size x size pixels. */
    public static Bitmap qrBitmap(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // Pixels are stored row by row: with size 400, the module at x 3, y 2 goes to index 2 *
        // 400 + 3 = 803.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Color.BLACK and Color.WHITE are fully opaque ARGB ints, so ARGB_8888 keeps them exactly.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
