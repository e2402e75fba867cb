/*
 * Banner item for the XBanner view: getXBannerUrl returns goods_poster as the image source, and
 * getXBannerTitle returns title, which defaults to empty.
 */
package cn.tellazo.yankercare.fragment.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerEntity implements BaseBannerInfo {
    public String id;
    public String goods_poster;
    public String title = "";

    @Override
    public Object getXBannerUrl() {
        return goods_poster;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
