/*
 * Shows a web page inside the app. onCreate applies the meal-mode theme, sets the layout and calls
 * initViews. initViews reads the "BarTitle" and "URL" intent extras, finds the views, then
 * configures the toolbar and the WebView, which loads the URL. A progress bar tracks loading, and
 * the toolbar navigation, the home item and the close menu item all leave the screen.
 */
package com.ixrotix.hungrysd17.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil;

import io.intercom.android.sdk.R;

public class WebViewActivity extends AppCompatActivity {
    Toolbar toolbar;
    WebView webView;
    ProgressBar progressBar;

    /**
     * These defaults are overwritten in initViews by the intent extras, even when an extra is
     * absent and getString returns null.
     */
    private String barTitle = "WEBSITE";
    private String url = "http://www.baidu.com";

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        toolbar.setTitle(barTitle);

        // The toolbar background colour resource follows the current meal mode, the same value
        // onCreate uses to pick the theme.
        toolbar.setBackgroundResource(HungryUiUtil.INSTANCE.mealAccentColor(
                MealModeUtils.instance.getMealMode((Context) this)));
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        // getExtras() is null when the intent carries no extras, which makes the next line throw,
        // so callers must send both keys.
        Bundle bundle = getIntent().getExtras();
        barTitle = bundle.getString("BarTitle");
        url = bundle.getString("URL");

        // R here is the imported library R class, so the toolbar id comes from it, while the other
        // ids use the app's fully qualified R.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(com.ixrotix.hungrysd17.R.id.webView);
        progressBar = (ProgressBar) findViewById(com.ixrotix.hungrysd17.R.id.progressBar);

        // Runs after the extras are read and the views found, since both setup methods use those
        // fields and setupWebView loads url.
        setupToolbar();
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(){
        // Pages that need scripts or localStorage do not work without these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress); //Set the current progress
                // The bar hides only at 100 and shows again when a new load reports lower
                // progress.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE); //hide the progress bar if the loading is complete
            }
        });

        // Setting a WebViewClient whose shouldOverrideUrlLoading returns the default false keeps
        // link navigation inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the inflated layout uses it.
        MealModeUtils.instance.applyTheme(this, MealModeUtils.instance.getMealMode((Context) this));
        setContentView(com.ixrotix.hungrysd17.R.layout.activity_web_view);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.ixrotix.hungrysd17.R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case com.ixrotix.hungrysd17.R.id.menu_close:
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
