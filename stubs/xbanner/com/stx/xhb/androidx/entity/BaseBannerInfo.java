// Stand-in for XBanner's BaseBannerInfo: the item type a banner shows, written from the app's callers.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
