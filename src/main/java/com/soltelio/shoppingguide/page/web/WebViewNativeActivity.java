/*
 * Titles a PlainPageActivity with the app name and fills its content area with a WebView created
 * in code. The WebView loads the address passed in the intent_webview_address extra.
 */
package com.soltelio.shoppingguide.page.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.PlainPageActivity;

/**
 * Shows the web page at the intent's intent_webview_address under a title bar.
 */
public class WebViewNativeActivity extends PlainPageActivity {

    private WebView webView;

    @Override
    protected int titleResId() {
        return R.string.app_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        ((FrameLayout) findViewById(R.id.layout_page_content)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(intent.getStringExtra("intent_webview_address"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity, to free its resources.
        webView.destroy();
        super.onDestroy();
    }
}
