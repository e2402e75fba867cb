// Stand-in for Umeng U-Share (com.umeng.socialize): the sign-in service, written from the app's callers.
// It answers like a phone without the platform's client installed, unless a test has handed it a profile through
// setTestProfile; then sign-in completes with that profile and sharing succeeds.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> testProfile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void setTestProfile(Map<String, String> profile) {
        testProfile = profile == null ? null : new HashMap<>(profile);
    }

    static boolean isClientInstalled() {
        return testProfile != null;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Listeners run before this returns, while the library answers only after the client
        // replies.
        listener.onStart(platform);
        if (isClientInstalled()) {
            listener.onComplete(platform, 0, new HashMap<>(testProfile));
        } else {
            listener.onError(platform, 0, new Throwable(platform + " client is not installed"));
        }
    }
}
