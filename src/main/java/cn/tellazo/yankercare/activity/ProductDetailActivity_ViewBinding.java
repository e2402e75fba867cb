/*
 * Binds the product detail screen's views to fields of a ProductDetailActivity and routes taps on
 * the back icon to its onViewClicked method. The constructor looks up each view by id under a
 * source view and assigns it to the activity's field, and Butter Knife's Utils throws if a
 * required view is missing or has the wrong type. unbind reverses this by clearing every field and
 * the back icon's listener, and it can run only once.
 */
package cn.tellazo.yankercare.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * Keeps the back icon view so unbind can detach its click listener later.
     */
    private View view7f09004d;

    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // With no source given, the activity's window decor view is the root searched for every
        // id.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.backIcon, "method 'onViewClicked'");
        view7f09004d = view;
        // Wraps the call in Butter Knife's debouncing listener, which passes the clicked view on
        // to the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind always reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.indicator = null;
        target.name = null;
        target.desc = null;
        target.webView = null;
        target.titleBar = null;
        target.appbar = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
    }
}
