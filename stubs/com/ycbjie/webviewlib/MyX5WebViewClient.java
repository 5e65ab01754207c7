package com.ycbjie.webviewlib;

import android.content.Context;

import com.tencent.smtt.sdk.WebViewClient;

/** Stand-in for webviewlib (not served): the tbs client's default handling. */
public class MyX5WebViewClient extends WebViewClient {
    public MyX5WebViewClient(X5WebView webView, Context context) {
    }
}
