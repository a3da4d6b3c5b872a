/*
 * Shows a web page in a WebView that onCreate builds in code and adds to the ll_web holder, under
 * a title bar. Subclasses such as CommonAgreementActivity put the "url" and "title" extras into
 * the intent before calling super.onCreate, which reads them here, and they may override layout()
 * to swap the layout. The back key walks the WebView's history before it closes the screen, and
 * onDestroy releases the WebView.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

/**
 * In-app web page: loads the "url" extra under the "title" extra (or the page's own title when
 * none is given). Back goes through the page history first.
 */
public class AgentWebActivity extends BaseInputActivity {
    private WebView webView;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // Kept final so the title callback can read it; a null or empty title lets the page's own
        // title fill the bar.
        final String title = getIntent().getStringExtra("title");
        View viewTitle = findViewById(R.id.include_title);
        tvTitle = viewTitle.findViewById(R.id.tv_titlecommon);
        tvTitle.setText(title);
        viewTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built in code rather than inflated, so any layout() result works as long as it holds
        // include_title and ll_web.
        webView = new WebView(this);
        ((LinearLayout) findViewById(R.id.ll_web)).addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // JavaScript and DOM storage are switched on so the loaded pages can run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link clicks inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the view blank rather than loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** The layout: a title bar (include_title) over the page's holder (ll_web). */
    protected int layout() {
        return R.layout.activity_agentweb;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only on the first page does the key fall
        // through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released along
        // with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
