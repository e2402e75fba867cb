/*
 * Shows one product fetched by its id through ProductDetailPresent. getDetailSuccess fills the
 * title, description and HTML content from the field set that matches the saved app language, and
 * feeds the banner its pictures. mBannerCount is set when the pictures arrive, and the page
 * listener uses it to keep the indicator text current.
 */
package cn.tellazo.yankercare.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.WebViewSettingUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.fragment.contract.ProductDetailContract;
import cn.tellazo.yankercare.fragment.entity.BannerEntity;
import cn.tellazo.yankercare.fragment.entity.ProductDetailEntity;
import cn.tellazo.yankercare.fragment.present.ProductDetailPresent;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.HashMap;

/**
 * One product: its pictures in a banner with a "page/total" indicator, then name, description and
 * the rich content, in the app's language. Started with the product "id".
 */
public class ProductDetailActivity extends YCBaseActivity implements ProductDetailContract.View {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private ProductDetailPresent mPresent;
    private int mBannerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        WebViewSettingUtils.setWebviewSetting(webView, new WebViewClient(), this);
        // Each banner model is cast to BannerEntity, the type of the list handed to setBannerData,
        // and its goods_poster image is loaded into the page view.
        banner.loadImage((banner1, model, view, position) ->
                ImageManager.get().load(mContext, ((BannerEntity) model).goods_poster, view));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so with three pictures the second page shows "2/3".
                indicator.setText((position + 1) + "/" + mBannerCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getLifecycle().addObserver(new ProductDetailPresent(this));
        HashMap<String, Object> params = new HashMap<>();
        // The product id from the starting intent is the only request parameter.
        params.put("id", getIntent().getStringExtra("id"));
        mPresent.getDetail(params);
    }

    @OnClick(R.id.backIcon)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (ProductDetailPresent) present;
    }

    @Override
    public void getDetailSuccess(ProductDetailEntity data) {
        // A null answer leaves the screen as it was laid out.
        if (data == null) {
            return;
        }
        String content;
        // "en" picks the English fields and "es" the xby ones. Any other language, such as "zh",
        // uses the unprefixed fields.
        switch (LocalStore.getAppLanguageName()) {
            case "en":
                name.setText(data.goods_en_title);
                desc.setText(data.goods_en_desc);
                content = data.goods_en_content;
                break;
            case "es":
                name.setText(data.goods_xby_title);
                desc.setText(data.goods_xby_desc);
                content = data.goods_xby_content;
                break;
            default:
                name.setText(data.goods_title);
                desc.setText(data.goods_desc);
                content = data.goods_content;
                break;
        }
        // A null base URL loads the HTML with no page origin. Missing content loads an empty page
        // instead of null.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);

        if (data.banners != null && !data.banners.isEmpty()) {
            mBannerCount = data.banners.size();
            // With a single picture the banner stays still; autoplay starts only when there is
            // more than one picture to cycle through.
            banner.setAutoPlayAble(mBannerCount > 1);
            banner.setBannerData(data.banners);
            // Sets the first page's text directly, before any page change reaches the listener.
            indicator.setText("1/" + mBannerCount);
        } else {
            // With no pictures the indicator is hidden, and mBannerCount stays 0.
            indicator.setVisibility(View.GONE);
        }
    }
}
