// Stand-in for Umeng U-Share (com.umeng.socialize): share/sign-in options, written from the app's callers;
// the stand-in's sign-in has no options, so it keeps none.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
