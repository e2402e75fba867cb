/*
 * Connects ProductFragment's eight view fields to the views with matching ids under a given root,
 * and later clears them. The constructor does every lookup at once, so a layout that lacks one of
 * these ids, or holds a view of another type, fails right there rather than on first use. unbind
 * may run only once per instance: it drops the fragment reference first and then nulls each field,
 * so a second call throws.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductFragment_ViewBinding implements Unbinder {
    private ProductFragment target;

    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        // Each description string names the field so a failed lookup says which one could not be
        // filled. productTitle is the one field whose id, allProductTitle, differs from its name.
        target.topGap = Utils.findRequiredViewAsType(source, R.id.topGap, "field 'topGap'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.allProductTitle, "field 'productTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.indicatorFrame = Utils.findRequiredViewAsType(source, R.id.indicatorFrame, "field 'indicatorFrame'", LinearLayout.class);
        target.titleFrame = Utils.findRequiredViewAsType(source, R.id.titleFrame, "field 'titleFrame'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BaseViewPager.class);
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topGap = null;
        target.appbar = null;
        target.productTitle = null;
        target.banner = null;
        target.indicatorFrame = null;
        target.titleFrame = null;
        target.tab = null;
        target.viewPager = null;
    }
}
