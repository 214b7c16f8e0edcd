/*
 * Covers the official-account screens: AccountDetailActivity with its articles, menu and follow
 * toggle, AccountSearchActivity, and OfficialAccountsActivity, which lists followed accounts with
 * a local filter. The open helper builds the detail screen from an OfficialAccountBean in the
 * AccountInfo extra, the same extra that the search and list screens are checked to send. Account
 * 601 is followed and has a menu, while 602 has neither; follow changes are checked in the
 * server's public_numbers store.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytatro.fengxin.Backend;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.official.accounts.AccountDetailActivity;
import com.sytatro.fengxin.ui.main.official.accounts.AccountSearchActivity;
import com.sytatro.fengxin.ui.main.official.accounts.OfficialAccountBean;
import com.sytatro.fengxin.ui.main.official.accounts.OfficialAccountsActivity;
import com.sytatro.fengxin.ui.main.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** D5-D9: an official account's articles, menu and follow toggle; the account search; the followed accounts. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountTest {

    /**
     * Only the id, name and follow flag are set; articles and the menu come from the server by
     * that id.
     */
    private static AccountDetailActivity open(String id, String name, String follow) {
        OfficialAccountBean bean = new OfficialAccountBean();
        bean.setPublic_id(id);
        bean.setName(name);
        bean.setIs_follow(follow);
        Bundle extras = new Bundle();
        extras.putSerializable("AccountInfo", bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class).putExtras(extras);
        return Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
    }

    /** D5 */
    @Test
    public void articles() throws Exception {
        D.login("13800000001");
        AccountDetailActivity detail = open("601", "城市生活", "1");
        // Waits for an article title; the header then shows the account name and, since the flag
        // is 1, the 不再关注 label.
        D.waitFor(() -> D.withText(D.root(detail), "十家好吃的面馆") != null);
        assertTrue(D.texts(D.root(detail)).containsAll(java.util.Arrays.asList("详情", "城市生活", "不再关注", "春天去哪儿踏青")));
        ((View) D.withText(D.root(detail), "十家好吃的面馆").getParent().getParent()).performClick();
        // The article row starts WebViewActivity with the article url, and the page title is the
        // fixed 详情 rather than the article's own title.
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://life.example/a/2", web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));
    }

    /** D6 */
    @Test
    public void menu() throws Exception {
        D.login("13800000001");
        AccountDetailActivity detail = open("601", "城市生活", "1");
        // The menu is filled from the server, so the wait ends when the second slot shows its
        // label.
        D.waitFor(() -> "出游".equals(((TextView) detail.findViewById(R.id.op2_tv)).getText().toString()));
        assertEquals("美食", ((TextView) detail.findViewById(R.id.op1_tv)).getText().toString());
        // Called only for its layout pass, before the menu slot is tapped.
        D.texts(D.root(detail));
        detail.findViewById(R.id.op1_ly).performClick();
        // The popup is read back as the application shadow's latest PopupWindow; its list holds
        // one row per link under 美食.
        ListView links = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lv);
        assertEquals(2, links.getAdapter().getCount());
        // Position 1 is the second link, the old food page; choosing it also dismisses the popup.
        links.performItemClick(null, 1, 1);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://life.example/food/old", web.getStringExtra("url"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        AccountDetailActivity noMenu = open("602", "健康科普", "0");
        // Account 602 has no menu, so the whole menu bar turns GONE once the answer arrives.
        D.waitFor(() -> noMenu.findViewById(R.id.op_ly).getVisibility() == View.GONE);
        assertEquals(View.GONE, noMenu.findViewById(R.id.op_ly).getVisibility());
    }

    /** D7 */
    @Test
    public void follow() throws Exception {
        ApiServer server = D.login("13800000001");
        AccountDetailActivity detail = open("602", "健康科普", "0");
        TextView label = detail.findViewById(R.id.focus_tv);
        // Before any server answer, the label comes straight from the follow flag 0.
        assertEquals("关注", label.getText().toString());
        label.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each tap asks for confirmation first, and the label flips only after the server answers.
        D.waitFor(() -> "不再关注".equals(label.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Index 1 of public_numbers is account 602, whose followers list gains the signed-in
        // user's id 10001 here and loses it after the second toggle.
        assertTrue(server.store().list("public_numbers").getJSONObject(1).getJSONArray("followers").contains("10001"));

        label.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        D.waitFor(() -> "关注".equals(label.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().list("public_numbers").getJSONObject(1).getJSONArray("followers").contains("10001"));
        Backend.assertAskedOverHttps();
    }

    /** D8 */
    @Test
    public void search() throws Exception {
        D.login("13800000001");
        AccountSearchActivity search = Robolectric.buildActivity(AccountSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_search_info)).setText("健康");
        // Setting the text alone starts the search, with no action key; the results come from the
        // server.
        D.waitFor(() -> D.withText(D.root(search), "健康科普") != null);
        assertFalse(D.texts(D.root(search)).contains("城市生活"));
        ((View) D.withText(D.root(search), "健康科普").getParent().getParent()).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // The row opens the detail screen with the account's stored follow flag, 0 for 602, and
        // the search screen finishes itself.
        OfficialAccountBean bean = (OfficialAccountBean) next.getSerializableExtra("AccountInfo");
        assertEquals("602", bean.getPublic_id());
        assertEquals("0", bean.getIs_follow());
        assertTrue(search.isFinishing());
    }

    /** D9 */
    @Test
    public void followedAccounts() throws Exception {
        D.login("13800000001");
        OfficialAccountsActivity mine = Robolectric.buildActivity(OfficialAccountsActivity.class).setup().get();
        D.waitFor(() -> D.withText(D.root(mine), "城市生活") != null);
        // Only followed accounts are listed, so 602 is absent.
        assertFalse(D.texts(D.root(mine)).contains("健康科普"));
        TextView filter = mine.findViewById(R.id.search_et);
        filter.setText("健康");
        // The filter works locally and at once, so no wait is needed before the row disappears.
        assertTrue(D.withText(D.root(mine), "城市生活") == null);
        filter.setText("城市");
        ListView list = mine.findViewById(R.id.contact_list);
        // Lays the list out so it has child views; the item click passes the first child as the
        // row.
        D.texts(D.root(mine));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals("601", ((OfficialAccountBean) next.getSerializableExtra("AccountInfo")).getPublic_id());
        // The add button leads to the account search screen.
        mine.findViewById(R.id.iv_add).performClick();
        assertEquals(AccountSearchActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
