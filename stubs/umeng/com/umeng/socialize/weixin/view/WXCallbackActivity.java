// Stand-in for Umeng U-Share (com.umeng.socialize): the WeChat callback screen the app's wxapi.WXEntryActivity extends,
// written from the app's callers. With no WeChat client there is nothing to hand back, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
