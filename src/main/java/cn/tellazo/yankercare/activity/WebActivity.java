/*
 * Shows either a web page or an HTML body fetched from the server inside a WebView, with a loading
 * progress bar and an optional call-service button. onCreate reads title, url, content, type and
 * showServiceBtn from the launching intent and then requests content of that type from
 * UserServiceFactory. initWebView is called only from that request's success or failure callback,
 * so nothing loads before the request ends. On success the fetched body replaces the intent's
 * content, and on failure the intent's content is kept. Link handling passes .apk downloads and
 * non-http schemes to other apps.
 */
package cn.tellazo.yankercare.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.base.utils.WebViewSettingUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenDataDao;
import cn.tellazo.yankercare.activity.view.WebViewView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class WebActivity extends YCBaseActivity implements WebViewView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.serviceBtn)
    TextView serviceBtn;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private String url;
    private String titleStr;
    /**
     * Starts as the intent's content and is replaced by the fetched body when the request
     * succeeds.
     */
    private String content;
    private BloodOxygenDataDao bloodOxygenDataDao;
    /**
     * Collects the subscription made for the content request.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Type key passed to getTypeWebViewContent to choose which content is fetched.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        titleStr = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        Log.i("WebResult",  "---" + url);
        content = getIntent().getStringExtra("content");
        mType = getIntent().getStringExtra("type");
        Log.i("WebResult", "---" + mType);
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        // The service button stays hidden unless the caller passed showServiceBtn as true.
        serviceBtn.setVisibility(getIntent().getBooleanExtra("showServiceBtn", false) ? View.VISIBLE : View.GONE);
        mCompositeDisposable.add(UserServiceFactory.getTypeWebViewContent(mType).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // string() reads the whole body, and the pattern matches the literal text &#39;,
                // so Don&#39;t becomes Don't.
                content = responseBody.string().replaceAll("\\&#39;", "'");
                Log.i("contentResult", "===" + content);
                initWebView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("contentResult", "load content failed", throwable);
                // On failure the page still loads, using the url or the content that came with the
                // intent.
                initWebView();
            }
        }));


    }


    private void initWebView() {
        // If url and content are both empty, nothing is set up and the WebView stays blank.
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
            webChromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    progressBar.setProgress(newProgress);
                    // The bar is visible while progress is below 100 and turns INVISIBLE, keeping
                    // its layout space, at 100.
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.INVISIBLE);
                }
            };
            webViewClient = new WebViewClient() {


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {


                    Log.i("WebResult","---" + url);
                    // 加载的url是http/https协议地址
                    if (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://")) {
                        // A web link ending in .apk goes to whichever app handles ACTION_VIEW for
                        // it, and returning true keeps the WebView from navigating.
                        if (url.toLowerCase().endsWith(".apk")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return true;
                        } else {
                            // The default implementation returns false, so the WebView loads every
                            // other web link itself.
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                    // 加载的地址不是http/https协议地址
                    else {
                        try {
                            // Any other scheme, such as tel:, is sent out as a browsable
                            // ACTION_VIEW intent, and nulling component and selector leaves
                            // resolution to the data and category alone.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW); //浏览网页的Action(动作)
                            intent.setData(Uri.parse(url)); //设置浏览器地址
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent); //激活浏览器组件
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returns true even when no app took the link, so the WebView never tries
                        // to load a scheme it cannot render; the exception is only printed.
                        return true;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtils.e("aaa", "****** start load url = " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Once loading ends, the page's own title replaces the title passed in the
                    // intent.
                    title.setText(webView.getTitle());
                }

            };
            // Page scripts reach the JSBridge object through the global name androidJS.
            webView.addJavascriptInterface(new JSBridge(), "androidJS");
            webView.setWebChromeClient(webChromeClient);
            // The client built above is handed to WebViewSettingUtils together with the WebView,
            // instead of being set directly here.
            WebViewSettingUtils.setWebviewSetting(webView, webViewClient, WebActivity.this);
            // A non-empty url always wins, even when content was fetched as well.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            } else {
                try {
                    // The HTML string is rendered directly, and with a null base URL its relative
                    // links resolve against about:blank.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

    }


    @OnClick({R.id.titleBackBtn, R.id.serviceBtn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titleBackBtn:
                // The back button first steps back through the WebView's history and leaves the
                // activity only when that history is empty.
                if (webView.canGoBack()) {
                    webView.stopLoading();
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.serviceBtn:
                AlertDialogUtils.showCallServiceDialog(WebActivity.this);
                break;
        }
    }

    public class JSBridge {
        @JavascriptInterface
        public void emputyFunc(String str) {

        }
    }

    @Override
    public void setPresent(BasePresent present) {

    }
}
