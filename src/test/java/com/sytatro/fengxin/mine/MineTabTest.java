/*
 * Robolectric tests of the Me tab of MainActivity, signed in through Me.signIn against a fresh
 * server. The header must show the profile fetched from the server and cache it, and each row must
 * start its own screen, checked through the recorded intents.
 */
package com.sytatro.fengxin.mine;

import static com.sytatro.fengxin.mine.Me.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.mine.myinfo.MyInfoActivity;
import com.sytatro.fengxin.ui.main.mine.pay.NewPayActivity;
import com.sytatro.fengxin.ui.main.mine.setting.SettingActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E1–E2: the Me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Checking the tab_mine radio switches tabs. The wait ends once tvName exists, meaning the
     * tab's view is inflated, or after 150 tries.
     */
    private MainActivity meTab() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.tab_mine)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.tvName) != null);
        return main;
    }

    @Test
    public void e1_headerShowsAndCachesMyProfile() throws Exception {
        JSONObject user = signIn("13800000001");
        // The nickname is changed on the server record after login, so showing it proves the
        // header uses a fresh fetch and not the login cache, which must then be updated too.
        user.put("nickname", "张三丰");
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tvName).length() > 0);
        assertEquals("张三丰", text(main, R.id.tvName));
        assertEquals("账号：zhangsan", text(main, R.id.tvAccount));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_ercode)).getDrawable());
        assertEquals("张三丰", AccountUtils.getUser().getNickname());
        // The cached avatar thumbnail URL must sit under the running server's base.
        assertEquals(server.base() + "/files/avatar/10001.png", AccountUtils.getUser().getUser_logo_thumb());
        com.sytatro.fengxin.Backend.assertAskedOverHttps();
    }

    @Test
    public void e2_rowsOpenTheirScreens() throws Exception {
        signIn("13800000001");
        MainActivity main = meTab();
        assertEquals(MyInfoActivity.class.getName(), click(main, R.id.llMyInfo).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(main, R.id.tv_setting).getComponent().getClassName());
        assertEquals(NewPayActivity.class.getName(), click(main, R.id.layout_pay).getComponent().getClassName());
        // These three targets are named by string rather than by class literal.
        assertEquals("com.sytatro.fengxin.ui.main.mine.collect.CollectActivity", click(main, R.id.txt_collect).getComponent().getClassName());
        assertEquals("com.sytatro.fengxin.ui.main.mine.expression.ExpressionActivity", click(main, R.id.txt_expression).getComponent().getClassName());
        assertEquals("com.sytatro.fengxin.ui.main.mine.photo.PhotoActivity", click(main, R.id.txt_photo).getComponent().getClassName());
    }
}
