/*
 * Robolectric tests of MyInfoActivity: showing the profile, editing the avatar, nickname,
 * signature, account, sex and region, and showing the QR card. Edits go either through
 * InfoInputActivity, which edit builds from the intent the row started, or through a dialog. Each
 * test then checks the server's live user record returned by signIn and the user cached by
 * AccountUtils. Avatar changes run through the picker's result and an upload to the server's file
 * store.
 */
package com.sytatro.fengxin.mine;

import static com.sytatro.fengxin.mine.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.chatuidemo.widget.QCodeDialog;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.myinfo.InfoInputActivity;
import com.sytatro.fengxin.ui.main.mine.myinfo.MyInfoActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** E3–E10: my profile and its edits. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    /** Opens the input screen that the row starts, types the value and saves. */
    private InfoInputActivity edit(MyInfoActivity info, int row, String value) throws Exception {
        // The row's started intent builds the input screen, so it gets the extras that pick the
        // field; saving finishes it once the server answers.
        InfoInputActivity input = open(InfoInputActivity.class, click(info, row));
        ((EditText) input.findViewById(R.id.et_content)).setText(value);
        tap(input, R.id.tv_right);
        waitFor(input::isFinishing);
        return input;
    }

    @Test
    public void e3_showsMyProfile() throws Exception {
        signIn("13800000001");
        MyInfoActivity info = open(MyInfoActivity.class);
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("zhangsan", text(info, R.id.tv_qcode));
        assertEquals("今天也要加油", text(info, R.id.tv_sign));
        assertEquals("山东临沂", text(info, R.id.tv_address));
        assertEquals("男", text(info, R.id.tv_sex));
    }

    @Test
    public void e4_changesAvatarThroughUpload() throws Exception {
        JSONObject user = signIn("13800000001");
        // An 8x8 PNG is written to the public Pictures folder so the picker started below has an
        // image to return.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyInfoActivity info = open(MyInfoActivity.class);
        Intent pick = click(info, R.id.ivHeader);
        // The picker class is taken by name from the recorded intent and actually run; its result
        // is then delivered to the profile screen.
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitToast("修改成功");
        String key = user.getString("user_logo");
        // The stored key must start with head/ and end with head.jpg, and the file must exist
        // under /fengxin/ on the server.
        assertTrue(key, key.startsWith("head/") && key.endsWith("head.jpg"));
        assertNotNull(server.store().file("/fengxin/" + key));
        assertEquals(server.base() + "/fengxin/" + key, AccountUtils.getUser().getUser_logo_thumb());
        // an upload that fails ends the wait and says so
        server.stop();
        // With the server stopped, the same result is delivered again; the failure toast must
        // appear and the progress dialog must be closed.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitToast("头像上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void e5_changesNicknameOnly() throws Exception {
        JSONObject user = signIn("13800000001");
        edit(open(MyInfoActivity.class), R.id.layout_nick, "小张");
        assertEquals("小张", user.getString("nickname"));
        // Changing the nickname must leave user_name alone.
        assertEquals("zhangsan", user.getString("user_name"));
        assertEquals("小张", AccountUtils.getUser().getNickname());
        assertEquals("修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.sytatro.fengxin.Backend.assertAskedOverHttps();
    }

    @Test
    public void e6_changesSignature() throws Exception {
        JSONObject user = signIn("13800000001");
        edit(open(MyInfoActivity.class), R.id.layout_sign, "新签名");
        assertEquals("新签名", user.getString("user_signature"));
        assertEquals("新签名", AccountUtils.getUser().getUser_signature());
    }

    @Test
    public void e7_setsAccountOnceOnly() throws Exception {
        server = com.sytatro.fengxin.Backend.start();
        // user_name is blanked before login, so the cached user starts without an account and the
        // row is editable.
        server.store().userByMobile("13800000003").put("user_name", "");
        JSONObject user = login("13800000003");
        MyInfoActivity info = open(MyInfoActivity.class);
        edit(info, R.id.tv_qcode, "wangwu8");
        assertEquals("wangwu8", user.getString("user_name"));
        assertEquals("wangwu8", AccountUtils.getUser().getUser_name());
        // once set, the row opens nothing and the server keeps it
        assertEquals(null, click(info, R.id.tv_qcode));
        // The input screen is opened by hand with the type extra, skipping the row, so the save
        // reaches the server, which must refuse it and keep wangwu8.
        InfoInputActivity again = open(InfoInputActivity.class, new Intent().putExtra("type", 3));
        ((EditText) again.findViewById(R.id.et_content)).setText("other");
        tap(again, R.id.tv_right);
        waitToast("账号仅可设置一次");
        assertEquals("wangwu8", user.getString("user_name"));
    }

    @Test
    public void e8_changesSex() throws Exception {
        JSONObject user = signIn("13800000001");
        MyInfoActivity info = open(MyInfoActivity.class);
        tap(info, R.id.layout_sex);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing layout_woman must close the dialog, store gender 2 on the server and in the
        // cache, and show the new value on the row.
        tap(dialog, R.id.layout_woman);
        waitFor(() -> !dialog.isShowing());
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("2", user.getString("gender"));
        assertEquals("2", AccountUtils.getUser().getGender());
    }

    @Test
    public void e9_changesRegion() throws Exception {
        JSONObject user = signIn("13800000002");
        MyInfoActivity info = open(MyInfoActivity.class);
        tap(info, R.id.layout_address);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the picker's initial selection, which must then be saved on
        // the server and in the cache and shown on the row.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("修改成功");
        assertEquals("山东临沂", text(info, R.id.tv_address));
        assertEquals("山东临沂", user.getString("user_address"));
        assertEquals("山东临沂", AccountUtils.getUser().getUser_address());
        com.sytatro.fengxin.Backend.assertAskedOverHttps();
    }

    @Test
    public void e10_showsMyQrCard() throws Exception {
        signIn("13800000001");
        MyInfoActivity info = open(MyInfoActivity.class);
        tap(info, R.id.layout_qcode);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof QCodeDialog && card.isShowing());
        assertEquals("张三", text(card.getWindow().getDecorView(), R.id.tv_qcode_nickname));
        // The card's QR bitmap is decoded from its pixels with ZXing, and the text must equal the
        // cached user's qr_code.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(AccountUtils.getUser().getQr_code(), decoded);
    }
}
