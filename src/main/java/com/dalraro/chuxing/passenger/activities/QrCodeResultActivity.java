package com.dalraro.chuxing.passenger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;

/**
 * Shows the page of the driver's generated QR code, the "URL" extra that QrCodeActivity received
 * and saved. "修改路线" goes back to QrCodeActivity, which prefills the saved route; MainActivity1
 * opens this page instead of QrCodeActivity while a URL is saved.
 */
public class QrCodeResultActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_result);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tvMore) {
                    startActivity(new Intent(QrCodeResultActivity.this, QrCodeActivity.class));
                }
                finish();
            }
        };
        findViewById(R.id.ivBack).setOnClickListener(clickListener);
        findViewById(R.id.tvMore).setOnClickListener(clickListener);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Links stay inside this page instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
