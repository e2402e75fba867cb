/*
 * Connects WebActivity's title, webView, progressBar and serviceBtn fields to views found under a
 * root view. It routes clicks on both the service button and the title back button to the
 * activity's single click method, which tells them apart by view id. unbind clears the four fields
 * and both listeners, and it can be called only once.
 */
package cn.tellazo.yankercare.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * Keeps the service button so unbind can remove its listener.
     */
    private View view7f09036c;

    /**
     * Keeps the title back button so unbind can remove its listener.
     */
    private View view7f090034;

    public WebActivity_ViewBinding(WebActivity target) {
        // With no source given, ids are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.serviceBtn, "field 'serviceBtn' and method 'click'");
        // castView checks that the view already found is a TextView, so one lookup serves both the
        // field and the click handler.
        target.serviceBtn = Utils.castView(view, R.id.serviceBtn, "field 'serviceBtn'", TextView.class);
        view7f09036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
        view7f090034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.webView = null;
        target.progressBar = null;
        target.serviceBtn = null;

        view7f09036c.setOnClickListener(null);
        view7f09036c = null;
        view7f090034.setOnClickListener(null);
        view7f090034 = null;
    }
}
