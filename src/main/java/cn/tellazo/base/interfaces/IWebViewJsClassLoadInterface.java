/*
 * Lets a WebView host register extra JavaScript interface objects on the given WebView.
 */
package cn.tellazo.base.interfaces;

import android.webkit.WebView;

public interface IWebViewJsClassLoadInterface {
     void addJsInteracteClass(WebView webView); //若有其他的交互类要加入js交互，就实现该方法
}
