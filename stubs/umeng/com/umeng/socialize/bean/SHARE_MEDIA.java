// Stand-in for Umeng U-Share (com.umeng.socialize): the platforms the app names, written from the app's callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    FACEBOOK
}
