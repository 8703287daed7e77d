/*
 * Shows one fixed server page in a WebView with JavaScript turned on.
 */
package com.support.tradesafex;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The VIX page that the dashboard shows, full screen.
 */
public class Nifty_vix extends AppCompatActivity {
    private WebView mywebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nifty_vix);
        mywebview = findViewById(R.id.webView);
        mywebview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed from the page load inside this view instead of
        // being handed to a browser app.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.loadUrl("https://www.tradeapi.example/tradesafe/api/nifty_vix.php");
    }
}
