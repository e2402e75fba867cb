// Stand-in for Umeng U-Share (com.umeng.socialize): a web page to share, written from the app's callers;
// nothing is shared, so it keeps none of it.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
