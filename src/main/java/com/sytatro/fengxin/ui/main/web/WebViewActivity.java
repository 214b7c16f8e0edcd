/*
 * Shows one web page. loadViewLayout sets the layout and binds webView through ButterKnife.
 * processLogic then reads the title and url extras and loads the page, and it needs webView to be
 * bound first.
 */
package com.sytatro.fengxin.ui.main.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/** Shows the page of extra "url" in the app, titled with extra "title". */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
