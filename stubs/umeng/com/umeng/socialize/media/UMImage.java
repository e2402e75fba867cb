// Stand-in for Umeng U-Share (com.umeng.socialize): an image attached to a share, written from the app's
// callers; nothing is shared, so it keeps no image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
