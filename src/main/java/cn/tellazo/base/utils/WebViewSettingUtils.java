package cn.tellazo.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common set-up of the app's web views: JavaScript and DOM storage on, pages fitted to the view
 * width, the given client installed and downloads handed to the browser.
 */
public class WebViewSettingUtils {

    private WebViewSettingUtils() {
    }

    public static void setWebviewSetting(WebView webView, WebViewClient webViewClient, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode honours the page's viewport meta tag and zooms the page
        // out to the view width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(webViewClient);
        // Downloads go out as ACTION_VIEW on the URL for another app to handle. If no app can
        // handle it, ActivityNotFoundException is thrown.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
