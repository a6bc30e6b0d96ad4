package com.quatetra.thinktanklogistics.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatetra.thinktanklogistics.R;

/** A web page titled with the "title" extra, loading the "url" extra. */
public class BaseWebActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initViews() {
        setTitleBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
