// Stand-in for Umeng U-Share (com.umeng.socialize): a share request, written from the app's callers.
// Nothing is sent anywhere: without an installed client (see UMShareAPI.setTestProfile) the share ends in onError,
// else in onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // Without a callback nothing happens here, while the library still opens the share.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.isClientInstalled()) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(platform + " client is not installed"));
        }
    }
}
