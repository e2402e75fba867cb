/*
 * Binds the login screen's views to seventeen activity fields and routes taps on nine views to the
 * activity's single click method. A view that is both a field and a click target is found once
 * with findRequiredView, then cast to the field's type. It is also kept in a private field so
 * unbind can later detach its listener. The back button and the weChat view are click-only and get
 * no activity field. unbind nulls every activity field, then clears each of the nine listeners.
 */
package cn.tellazo.yankercare.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SpanTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per click target, kept only for unbind. All are set in the constructor, so unbind
   * dereferences them without checks.
   */
  private View titleRightTxtView;
  private View countryFrameView;
  private View lawFrameView;
  private View accountFrameView;
  private View countryCodeView;
  private View loginBtnView;
  private View getCodeView;
  private View titleBackBtnView;
  private View weChatView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run; any missing id
    // fails its lookup at once.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.titleRightTxt, "field 'titleRightTxt' and method 'click'");
    // castView checks that the found view is a TextView and fails with the field's name if it is
    // not.
    target.titleRightTxt = Utils.castView(view, R.id.titleRightTxt, "field 'titleRightTxt'", TextView.class);
    titleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryFrame, "field 'countryFrame' and method 'click'");
    target.countryFrame = Utils.castView(view, R.id.countryFrame, "field 'countryFrame'", RelativeLayout.class);
    countryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields without a click handler use the single-step typed lookup.
    target.phoneFrame = Utils.findRequiredViewAsType(source, R.id.phoneFrame, "field 'phoneFrame'", RelativeLayout.class);
    target.emailFrame = Utils.findRequiredViewAsType(source, R.id.emailFrame, "field 'emailFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lawFrame, "field 'lawFrame' and method 'click'");
    target.lawFrame = Utils.castView(view, R.id.lawFrame, "field 'lawFrame'", LinearLayout.class);
    lawFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.accountFrame, "field 'accountFrame' and method 'click'");
    target.accountFrame = Utils.castView(view, R.id.accountFrame, "field 'accountFrame'", RelativeLayout.class);
    accountFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", EditText.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.codeInput, "field 'codeInput'", EditText.class);
    // Here the view id and the activity field name differ: countryCode fills tvCountryCode.
    // Likewise countryName fills tvCountryName, getCode fills tvCode and tv_text fills textView.
    view = Utils.findRequiredView(source, R.id.countryCode, "field 'tvCountryCode' and method 'click'");
    target.tvCountryCode = Utils.castView(view, R.id.countryCode, "field 'tvCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'tvCountryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'click'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards the tapped view, so click must branch on its id to tell the nine
        // targets apart.
        target.click(p0);
      }
    });
    target.accountNum = Utils.findRequiredViewAsType(source, R.id.accountNum, "field 'accountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(view, R.id.getCode, "field 'tvCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", SpanTextView.class);
    // A click-only view, found without a type cast and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "method 'click'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRightTxt = null;
    target.countryFrame = null;
    target.phoneFrame = null;
    target.emailFrame = null;
    target.lawFrame = null;
    target.check = null;
    target.accountFrame = null;
    target.phoneInput = null;
    target.emailInput = null;
    target.codeInput = null;
    target.tvCountryCode = null;
    target.tvCountryName = null;
    target.loginBtn = null;
    target.accountNum = null;
    target.tvCode = null;
    target.textView = null;

    // Listeners are removed as well as references dropped, so a later tap on a still-attached view
    // cannot call into the cleared activity.
    titleRightTxtView.setOnClickListener(null);
    titleRightTxtView = null;
    countryFrameView.setOnClickListener(null);
    countryFrameView = null;
    lawFrameView.setOnClickListener(null);
    lawFrameView = null;
    accountFrameView.setOnClickListener(null);
    accountFrameView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
