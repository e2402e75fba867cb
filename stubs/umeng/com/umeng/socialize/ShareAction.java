// Stand-in for Umeng U-Share (com.umeng.socialize): a share request, written from the app's callers.
// Without an installed client (see UMShareAPI.setTestProfile) the share ends in onError; a share that reaches the
// client is kept for tests (lastShare).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction lastShare;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.isClientInstalled()) {
            lastShare = this;
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(platform + " client is not installed"));
        }
    }

    public static ShareAction lastShare() {
        return lastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }
}
