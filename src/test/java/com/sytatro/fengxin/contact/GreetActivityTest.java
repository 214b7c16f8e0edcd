/*
 * Tests the remark screen. open signs in 13800000001 and starts GreetActivity with the target
 * user_id and the current remark in greet, and alias reads back what the server stored for user
 * 10001 and that friend. One test saves a friend's remark and checks the server, the result code
 * and extra, and the toast. The other checks the empty-input toast, and that a remark for a
 * non-friend is not stored and the screen stays open.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.GreetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C11: 设置备注 for a friend of 张三. */
public class GreetActivityTest extends ContactTestBase {

    private GreetActivity open(String userId, String greet) throws Exception {
        login("13800000001");
        Intent intent = new Intent().putExtra("user_id", userId).putExtra("greet", greet);
        return Robolectric.buildActivity(GreetActivity.class, intent).setup().get();
    }

    /**
     * Returns the alias of the first friends entry from 10001 to friendId, or null when the server
     * holds no such pair.
     */
    private String alias(String friendId) {
        for (Object o : list("friends")) {
            JSONObject f = (JSONObject) o;
            if ("10001".equals(f.getString("user_id")) && friendId.equals(f.getString("friend_id"))) {
                return f.getString("alias");
            }
        }
        return null;
    }

    @Test
    public void c11_savesTheRemarkAndReturnsIt() throws Exception {
        final GreetActivity screen = open("10002", "小李");
        EditText content = screen.findViewById(R.id.et_content);
        assertEquals("小李", content.getText().toString());
        // The text is 12 characters, but the field keeps only 10, as the length check shows. Those
        // first 10 characters are what gets saved on the server and returned in remark_name.
        content.setText("老同学李四很长的备注名字");
        assertEquals(10, content.getText().length());
        click(screen.findViewById(R.id.tv_right_blue));
        waitFor(screen::isFinishing);
        assertEquals("老同学李四很长的备注", alias("10002"));
        // A successful save finishes the screen with result code 16 and the saved remark under
        // remark_name.
        assertEquals(16, shadowOf(screen).getResultCode());
        assertEquals("老同学李四很长的备注", shadowOf(screen).getResultIntent().getStringExtra("remark_name"));
        assertEquals("备注设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRemarkIsRefusedAndStrangerIsNotSaved() throws Exception {
        GreetActivity screen = open("10003", "");
        click(screen.findViewById(R.id.tv_right_blue));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("王五");
        click(screen.findViewById(R.id.tv_right_blue));
        // For a non-friend, the request ends with the progress dialog closed but the activity not
        // finishing, and no friends entry is created.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(alias("10003") == null);
    }
}
