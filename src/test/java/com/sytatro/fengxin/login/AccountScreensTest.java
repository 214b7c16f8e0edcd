/*
 * Drives the forgot-password, registration and change-password screens under Robolectric against
 * an API server that setUp starts fresh for each test. Each test then checks the server's stored
 * user record, not only the UI. Screens are built with buildActivity, fields are filled through
 * type, and buttons are clicked. Ui.waitUntil then polls until the asynchronous reply shows up as
 * a toast, a finishing activity or a started activity. SMS codes are read back with lastSmsCode,
 * so a test must request a code for a number before typing it.
 */
package com.sytatro.fengxin.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelectorActivity;
import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.Ui;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.FindPassActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.login.ResetLoginPswActivity;
import com.sytatro.fengxin.ui.main.register.RegisterActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import apiserver.AccountRoutes;
import apiserver.ApiServer;

/** A6–A8: forgot password, register, change login password. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Replaced before every test, so stored users and codes from one test do not reach the next.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Matches only the latest toast and only on exact text, so an identical toast shown earlier
     * would already satisfy the wait.
     */
    private static void toast(String text) {
        Ui.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() {
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        type(find, R.id.et_usertel, "13800000003");
        find.findViewById(R.id.btn_code).performClick();
        toast("验证码已发送");
        // The code button's label ending with the resend suffix shows that the countdown started
        // after the send.
        assertTrue(((Button) find.findViewById(R.id.btn_code)).getText().toString().endsWith("秒后重发"));
        type(find, R.id.et_code, "wrong");
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_again_password, "654321");
        find.findViewById(R.id.btn_login).performClick();
        // Waits for any toast other than the send confirmation rather than a specific text, then
        // requires the screen to stay open after the wrong code.
        Ui.waitUntil(() -> !"验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());
        // Only the code changes before the second submit; both password fields keep the values
        // typed above.
        type(find, R.id.et_code, server.lastSmsCode("13800000003"));
        find.findViewById(R.id.btn_login).performClick();
        Ui.waitUntil(find::isFinishing);
        // Reads the password straight from the server store, proving the reset reached the
        // backend.
        assertEquals("654321", server.store().userByMobile("13800000003").getString("user_pwd"));
    }

    @Test
    public void registerUploadsTheAvatarAndSignsIn() throws Exception {
        // A file with four known bytes is written to the public Pictures folder, and the uploaded
        // body is compared with these bytes at the end.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] avatar = {(byte) 0x89, 'P', 'N', 'G'};
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(avatar);
        }
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.iv_cam).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        // Robolectric records a startActivityForResult call in the plain started list too.
        // Draining it here keeps the later peek at this queue from seeing the picker instead of
        // the main screen.
        shadowOf(register).getNextStartedActivity();
        // The picker is created from the exact intent the register screen sent. Its result code
        // and intent are delivered back through receiveResult, as onActivityResult would get them.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).create().get();
        shadowOf(register).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form is filled only after the latest dialog has closed.
        Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(register, R.id.nickname, "赵六");
        type(register, R.id.et_usertel, "13800000009");
        register.findViewById(R.id.btn_code).performClick();
        toast("验证码已发送");
        type(register, R.id.et_code, server.lastSmsCode("13800000009"));
        type(register, R.id.et_password, "abcdef");
        // The register button is located by its label through a walk of the decor view instead of
        // by id.
        registerButton(register.getWindow().getDecorView()).performClick();
        // Uses peek so the intent stays queued for the class-name assertion that takes it.
        Ui.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("赵六", AccountUtils.getUser().getNickname());
        String logo = AccountUtils.getUser().getUser_logo_thumb();
        // The path of the stored logo URL is the key into the server's file store, and that file's
        // body must equal the written bytes exactly.
        assertArrayEquals(avatar, server.store().file(new URL(logo).getPath()).body);
    }

    /**
     * Depth-first search for the first Button whose text is exactly the register label. It returns
     * null when none matches, in which case the caller's performClick throws NullPointerException.
     */
    private static View registerButton(View view) {
        if (view instanceof Button && "注册".contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = registerButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void changeLoginPasswordChecksTheOldOne() {
        // Signs in without the login screen by caching a LoginBean. The bean is converted from the
        // server route's login output for 13800000001 with a newly issued token, so the password
        // screen has a current user.
        AccountUtils.saveUserCache(JSON.toJavaObject(AccountRoutes.loginBean(server.store(),
                server.store().userByMobile("13800000001"), server.store().newToken(server.store().userByMobile("13800000001"))), LoginBean.class));
        ResetLoginPswActivity reset = Robolectric.buildActivity(ResetLoginPswActivity.class).setup().get();
        // 123456 is the password this number signs in with in the login tests; 777777 is typed
        // twice so new and repeat match.
        type(reset, R.id.old_psw_et, "123456");
        type(reset, R.id.new_psw_et, "777777");
        type(reset, R.id.repeat_new_psw_et, "777777");
        reset.findViewById(R.id.submit_tv).performClick();
        Ui.waitUntil(reset::isFinishing);
        assertEquals("777777", server.store().userByMobile("13800000001").getString("user_pwd"));
        Backend.assertAskedOverHttps();
    }
}
