package com.sytatro.fengxin.ui.main.scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The QR scanner. The device's camera is not reachable here, so it reads the newest image of the
 * device's Pictures folder and decodes the code in it. It finishes at once with the extras its
 * callers read: result_type 1 and result_string, or result_type 2 when nothing could be decoded.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(newestPicture());
        Intent data = new Intent();
        data.putExtra("result_type", text == null ? 2 : 1);
        data.putExtra("result_string", text == null ? "" : text);
        setResult(RESULT_OK, data);
        finish();
    }

    private static File newestPicture() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        File newest = null;
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile() && (newest == null || files[i].lastModified() > newest.lastModified())) {
                newest = files[i];
            }
        }
        return newest;
    }

    private static String decode(File file) {
        Bitmap bitmap = null;
        if (file != null) {
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
