/*
 * Shows the title and URL from its intent extras in a title bar and a WebView. openByAgreement and
 * openByPrivacyPolicy both simply forward to open, which builds and starts the intent.
 */
package com.elsanix.partner.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elsanix.partner.R;
import com.elsanix.partner.base.AbstractActivity;

/**
 * Shows a web page (user agreement, privacy policy) under its title.
 */
public class WebActivity extends AbstractActivity {

    public static void openByAgreement(Context context, String title, String url) {
        open(context, title, url);
    }

    public static void openByPrivacyPolicy(Context context, String title, String url) {
        open(context, title, url);
    }

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No ButterKnife here, so views are looked up by id directly.
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }
}
