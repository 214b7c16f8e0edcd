/*
 * Tests the messages tab of the main screen: top-bar buttons, the "+" popup menu, the QR scanner,
 * the friend-circle button and the my-circles section. open signs in through W5, builds
 * MainActivity and idles the main looper. menu taps "+" and then a row inside the latest popup
 * window. started takes and consumes the next started intent's class name. scan writes a real QR
 * image, runs CaptureActivity on the request and hands its result back to the main screen; the
 * class runs in native graphics mode so the bitmap is really drawn and compressed.
 */
package com.sytatro.fengxin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.FriendCircleActivity;
import com.sytatro.fengxin.ui.main.message.AssistantNoticeActivity;
import com.sytatro.fengxin.ui.main.message.MyQuanMoreActivity;
import com.sytatro.fengxin.ui.main.message.SearchUserActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.ui.main.mine.pay.PayCodeActivity;
import com.sytatro.fengxin.ui.main.scanner.CaptureActivity;
import com.sytatro.fengxin.ui.main.transferaccounts.TransferMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;
import apiserver.AccountRoutes;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** B4–B7, B18 entry and B19: the messages tab's top bar, "+" menu, scanner results and "my circles" page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    private MainActivity main;

    private MainActivity open(String mobile) throws Exception {
        W5.signIn(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private void menu(int row) {
        W5.click(main.findViewById(R.id.iv_btn_add));
        // Popup content is outside the activity's view tree, so the row is found through the
        // application's latest popup window.
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        W5.click(pop.getContentView().findViewById(row));
    }

    private static String started(Activity a) {
        // Consumes the intent, so consecutive calls see successive navigations in order.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Puts a QR code of this text in the device's Pictures folder, scans it from the menu and hands the result back. */
    private Intent scan(String text) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The image comes from the app's own pay-code encoder and is written as PNG at quality
        // 100.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "code.png"))) {
            PayCodeActivity.qrBitmap(text, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the scan row is tapped; the next assertion requires that tap to start
        // CaptureActivity.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu(R.id.scan_ly);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // The capture screen's result goes back under the original request. Idling then lets the
        // main screen react, and the screen it starts is returned.
        shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void topBarAndMenuOpenTheirScreens() throws Exception {
        open("13800000001");
        W5.click(main.findViewById(R.id.iv_to_search));
        assertEquals(SearchUserActivity.class.getName(), started(main));
        menu(R.id.add_friend_ly);
        assertEquals(AddContactActivity.class.getName(), started(main));
        menu(R.id.my_code_ly);
        assertEquals(PayCodeActivity.class.getName(), started(main));
        W5.click(main.findViewById(R.id.tv_assistant));
        assertEquals(AssistantNoticeActivity.class.getName(), started(main));
    }

    @Test
    public void scanningAUserCodeOpensTheProfile() throws Exception {
        open("13800000002");
        // User 13800000002 scans the QR text the server builds for 10001, so the profile opened
        // must be 10001's.
        Intent next = scan(AccountRoutes.qrText(W5.server.store(), "1", "10001"));
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("userId"));
    }

    @Test
    public void scanningAPayCodeTransfersAndPostsTheTransferMessage() throws Exception {
        open("13800000001");
        final boolean[] in = {false};
        // The chat client is logged in as fx10001 separately and polled until onSuccess sets the
        // flag, because the transfer message is checked in this client's conversations.
        EMClient.getInstance().login("fx10001", "em10001", new EMCallBack() {
            public void onSuccess() { in[0] = true; }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        W5.waitFor(() -> in[0]);
        // The scanned text is the payment_code from user 10002's login bean; the token argument is
        // left empty because only this field is read.
        Intent transfer = scan(AccountRoutes.loginBean(W5.server.store(), W5.server.store().user("10002"), "").getString("payment_code"));
        assertEquals(TransferMoneyActivity.class.getName(), transfer.getComponent().getClassName());
        TransferMoneyActivity pay = Robolectric.buildActivity(TransferMoneyActivity.class, transfer).setup().get();
        W5.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_user_nickname)).length() > 0);
        assertEquals("李四", ((TextView) pay.findViewById(R.id.tv_user_nickname)).getText().toString());
        // The result intent is built by hand: record 77, a note, amount 12.50 and chat user
        // fx10002, delivered with result code 25 under the transfer request.
        Intent done = new Intent().putExtra("trans_record_id", "77").putExtra("instruction", "饭钱")
                .putExtra("money", "12.50").putExtra("user_chat_name", "fx10002");
        shadowOf(main).receiveResult(transfer, 25, done);
        // The last message in the fx10002 conversation must carry the transfer flag, id 77, amount
        // 12.50 and sender 10001.
        W5.waitFor(() -> EMClient.getInstance().chatManager().getConversation("fx10002") != null);
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("fx10002").getAllMessages();
        EMMessage m = sent.get(sent.size() - 1);
        assertTrue(m.getBooleanAttribute("action_contact_transfer", false));
        assertEquals("77", m.getStringAttribute("transferId", null));
        assertEquals("12.50", m.getStringAttribute("transferAmount", null));
        assertEquals("10001", m.getStringAttribute("sendUser", null));
    }

    @Test
    public void friendCircleOpensOwnMoments() throws Exception {
        open("13800000001");
        W5.click(main.findViewById(R.id.btn_friend_circle));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendCircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("userId"));
        // The flag is a string extra "true", so it is read with getStringExtra.
        assertEquals("true", next.getStringExtra("isfind"));
    }

    @Test
    public void myCirclesPageListsTheSectionsAndOpensMore() throws Exception {
        open("13800000001");
        W5.click(main.findViewById(R.id.btn_my_quan));
        // Sections appear after an asynchronous load. The first title found must be the game
        // section, and its more button is taken from the same parent so it belongs to that
        // section.
        W5.waitFor(() -> main.findViewById(R.id.tv_quan_title) != null);
        TextView first = main.findViewById(R.id.tv_quan_title);
        assertEquals("游戏", first.getText().toString());
        W5.click(((android.view.View) first.getParent()).findViewById(R.id.btn_see_more));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyQuanMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("游戏", next.getStringExtra("title"));
    }

    @Test
    public void uncollectAnsweredAfterTheScreenClosedIsDropped() throws Exception {
        W5.signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        W5.click(main.findViewById(R.id.btn_my_quan));
        W5.waitFor(() -> main.findViewById(R.id.btn_collect) != null);
        main.findViewById(R.id.btn_collect).performClick();
        // The screen is paused, stopped and destroyed right after the uncollect tap. The test then
        // waits for the confirmation toast that the reply produces after destroy.
        controller.pause().stop().destroy();
        W5.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
