/*
 * Shows a web page in an X5 web view under a title bar. The bar's back icon and the hardware back
 * key both step back through web history before closing the screen. Callers build the launching
 * intent with getDefaultIntent. onCreate reads the title, the URL and an optional user-agent
 * suffix from its extras, then initView binds the views and initWebView configures and loads the
 * page. JavaScript is switched on in onResume and off in onStop, and payment-scheme URLs are
 * handed to the system instead of loading in the page.
 */
package com.tellatro.energy.x5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellatro.energy.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.MyX5WebViewClient;
import com.ycbjie.webviewlib.X5WebView;

public class X5WebViewActivity extends AppCompatActivity {

    /**
     * These extra keys are shared by getDefaultIntent and onCreate, so renaming one side alone
     * silently drops that value.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_USER_AGENT = "EXTRA_USER_AGENT";


    private X5WebView x5WebView;
    private LinearLayout llTitleBar;
    private ImageView ivNavigationIcon;
    private TextView tvTitle;

    private String title;
    private String url;
    private String userAgent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_web_view);
        // Any extra may be absent and then reads as null; title and userAgent are guarded by
        // TextUtils.isEmpty checks later, while url goes to loadUrl unchecked.
        this.title = getIntent().getStringExtra(EXTRA_TITLE);
        this.url = getIntent().getStringExtra(EXTRA_URL);
        this.userAgent = getIntent().getStringExtra(EXTRA_USER_AGENT);

        //状态栏使用黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag needs API 23, so older versions keep the default status
            // bar; setSystemUiVisibility replaces any other system UI flags on the decor view.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // initView must run first, because initWebView uses x5WebView, which is only assigned by
        // findViewById in initView.
        initView();
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (x5WebView != null) {
            // Turns scripts back on each time the activity returns to the foreground, undoing
            // onStop.
            x5WebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (x5WebView != null) {
            x5WebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            // The web view is destroyed before super.onDestroy, while the activity is still
            // intact.
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, so default handling never runs. After
        // visiting page A then page B, the first press shows A and the second finishes the
        // activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        x5WebView = findViewById(R.id.web_view);
        llTitleBar = findViewById(R.id.ll_title_bar);
        ivNavigationIcon = findViewById(R.id.iv_navigation_icon);
        tvTitle = findViewById(R.id.tv_title);

        // An empty or missing title leaves whatever text the layout gives tvTitle.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        ivNavigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the back-key logic in onKeyDown, so the icon and the key behave the
                // same.
                if (x5WebView != null && x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void initWebView() {
        if (!TextUtils.isEmpty(this.userAgent)) {
            WebSettings webSetting = x5WebView.getSettings();
            // The suffix is appended after a space to the engine's default agent rather than
            // replacing it, so a default "X" plus "Foo" gives "X Foo".
            webSetting.setUserAgent(webSetting.getUserAgentString() + " " + this.userAgent);
        }
        YcX5WebViewClient webViewClient = new YcX5WebViewClient(x5WebView, this);
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.loadUrl(this.url);
    }

    /**
     * This subclass only diverts payment-scheme URLs; every other URL falls through to the library
     * client's handling.
     */
    private class YcX5WebViewClient extends MyX5WebViewClient {

        public YcX5WebViewClient(X5WebView webView, Context context) {
            super(webView, context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true stops the web view from loading the URL itself; the system instead
            // opens whichever app is registered for it.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * Builds the only intent shape onCreate reads; null arguments are stored as null extras and
     * treated as missing there.
     */
    public static Intent getDefaultIntent(Context context, String title, String url, String userAgent) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_USER_AGENT, userAgent);
        return intent;
    }
}
