// Stand-in for Umeng U-Share (com.umeng.socialize): share/sign-in options, written from the app's callers.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
