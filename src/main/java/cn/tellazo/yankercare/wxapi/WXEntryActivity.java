/*
 * Reuses the inherited Umeng WeChat callback activity unchanged, adding no members.
 */
package cn.tellazo.yankercare.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
