// Stand-in for Umeng U-Share (com.umeng.socialize): an image attached to a share, written from the app's callers.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
