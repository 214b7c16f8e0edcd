/*
 * Walks the 头条 search from end to end. It opens the circle tab, switches to the 头条 page, taps the
 * search icon in CircleCircleFragment, and builds SearchQuanInfoActivity from the intent that tap
 * started. It then checks the empty-query toast, a 足球 query whose results leave out other items,
 * and that tapping a result starts WebViewActivity with the item's url and title, which the web
 * view loads.
 */
package com.sytatro.fengxin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.circle.CircleCircleFragment;
import com.sytatro.fengxin.ui.main.circle.SearchQuanInfoActivity;
import com.sytatro.fengxin.ui.main.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D3: the search icon of the 头条 page searches that section; a result opens in the web view. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Test
    public void searchSection() throws Exception {
        D.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        D.waitFor(() -> main.findViewById(R.id.btn_tou_tiao) != null);
        main.findViewById(R.id.btn_tou_tiao).performClick();
        // Runs pending main-looper work so the page switch and its fragment transactions are
        // applied before the fragments are listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The search icon sits in CircleCircleFragment's own view, so the fragment is found by
        // type among the activity's fragments.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CircleCircleFragment) {
                tab.getView().findViewById(R.id.iv_to_search).performClick();
            }
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        // The type extra names the section to search; the search screen is built from this same
        // intent, so it sees the same extras.
        assertEquals("2", open.getStringExtra("type"));

        SearchQuanInfoActivity search = Robolectric.buildActivity(SearchQuanInfoActivity.class, open).setup().get();
        assertEquals("头条", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        EditText box = search.findViewById(R.id.et_search_info);
        // Sends the search action while the box is still empty; the screen answers with the prompt
        // toast instead of querying.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        D.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("足球");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive from the server asynchronously, so the poll waits for the matching title;
        // 今日要闻 must be filtered out by the 足球 query.
        D.waitFor(() -> D.withText(D.root(search), "足球快讯") != null);
        assertFalse(D.texts(D.root(search)).contains("今日要闻"));
        ((View) D.withText(D.root(search), "足球快讯").getParent().getParent()).performClick();
        // The result row is two levels above its title TextView, and the started intent is read
        // from the search activity's shadow.
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://news.example/football", web.getStringExtra("url"));
        assertEquals("足球快讯", web.getStringExtra("title"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // Robolectric's WebView shadow records the last URL loaded, which proves the page loads
        // the url extra; the title extra is shown on the page too.
        assertEquals("http://news.example/football", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(D.texts(D.root(page)).contains("足球快讯"));
    }
}
