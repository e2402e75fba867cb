/*
 * Binds the activity_login layout, whose RelativeLayout root holds account, country, phone, email
 * and code groups, a login button, a third-party row and an included title bar. inflate builds the
 * tree and defers to bind. bind looks up twenty-eight children by id in a fixed order and either
 * returns a binding holding all of them or throws, naming the first one absent. The title bar is
 * exposed as its own SublayoutTitleBarBinding rather than as a view. Fields are public final and
 * set once in the private constructor, so a binding never changes after bind returns.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SpanTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. It is typed as the layout's root class,
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountFrame;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final ImageView accountPic;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout codeFrame;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView codePic;

  @NonNull
  public final LinearLayoutCompat contentFrame;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final RelativeLayout countryFrame;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final RelativeLayout emailFrame;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView emailPic;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout lawFrame;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView localAccount;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout phoneFrame;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView phonePic;

  @NonNull
  public final LinearLayout thirdPartFrame;

  @NonNull
  public final TextView tip;

  /**
   * Holds the binding of the included title bar rather than the included view itself, so the title
   * bar's views are reached through this object.
   */
  @NonNull
  public final SublayoutTitleBarBinding titleFrame;

  @NonNull
  public final SpanTextView tvText;

  @NonNull
  public final LinearLayout weChat;

  /**
   * Takes twenty-nine arguments in field order. Many share the TextView, ImageView or LinearLayout
   * types, so a reordering mistake in the call from bind would compile and silently swap views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountFrame, @NonNull TextView accountNum,
      @NonNull ImageView accountPic, @NonNull ImageView check, @NonNull LinearLayout codeFrame,
      @NonNull EditText codeInput, @NonNull ImageView codePic,
      @NonNull LinearLayoutCompat contentFrame, @NonNull TextView countryCode,
      @NonNull RelativeLayout countryFrame, @NonNull TextView countryName,
      @NonNull RelativeLayout emailFrame, @NonNull EditText emailInput,
      @NonNull ImageView emailPic, @NonNull LinearLayout frame, @NonNull TextView getCode,
      @NonNull LinearLayout lawFrame, @NonNull TextView line, @NonNull TextView localAccount,
      @NonNull TextView loginBtn, @NonNull RelativeLayout phoneFrame, @NonNull EditText phoneInput,
      @NonNull ImageView phonePic, @NonNull LinearLayout thirdPartFrame, @NonNull TextView tip,
      @NonNull SublayoutTitleBarBinding titleFrame, @NonNull SpanTextView tvText,
      @NonNull LinearLayout weChat) {
    this.rootView = rootView;
    this.accountFrame = accountFrame;
    this.accountNum = accountNum;
    this.accountPic = accountPic;
    this.check = check;
    this.codeFrame = codeFrame;
    this.codeInput = codeInput;
    this.codePic = codePic;
    this.contentFrame = contentFrame;
    this.countryCode = countryCode;
    this.countryFrame = countryFrame;
    this.countryName = countryName;
    this.emailFrame = emailFrame;
    this.emailInput = emailInput;
    this.emailPic = emailPic;
    this.frame = frame;
    this.getCode = getCode;
    this.lawFrame = lawFrame;
    this.line = line;
    this.localAccount = localAccount;
    this.loginBtn = loginBtn;
    this.phoneFrame = phoneFrame;
    this.phoneInput = phoneInput;
    this.phonePic = phonePic;
    this.thirdPartFrame = thirdPartFrame;
    this.tip = tip;
    this.titleFrame = titleFrame;
    this.tvText = tvText;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. Attaching is
    // done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that turned out missing.
    int id;
    // With twenty-eight checks, the first absent id in this order wins: if both codeFrame and
    // weChat were missing, the message names codeFrame.
    missingId: {
      id = R.id.accountFrame;
      RelativeLayout accountFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.accountNum;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.accountPic;
      ImageView accountPic = ViewBindings.findChildViewById(rootView, id);
      if (accountPic == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.codeFrame;
      LinearLayout codeFrame = ViewBindings.findChildViewById(rootView, id);
      if (codeFrame == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codePic;
      ImageView codePic = ViewBindings.findChildViewById(rootView, id);
      if (codePic == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      LinearLayoutCompat contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryFrame;
      RelativeLayout countryFrame = ViewBindings.findChildViewById(rootView, id);
      if (countryFrame == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.emailFrame;
      RelativeLayout emailFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailFrame == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailPic;
      ImageView emailPic = ViewBindings.findChildViewById(rootView, id);
      if (emailPic == null) {
        break missingId;
      }

      // frame and line are generic ids, but bind still requires them, so removing either from the
      // layout makes bind throw.
      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.lawFrame;
      LinearLayout lawFrame = ViewBindings.findChildViewById(rootView, id);
      if (lawFrame == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.localAccount;
      TextView localAccount = ViewBindings.findChildViewById(rootView, id);
      if (localAccount == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneFrame;
      RelativeLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phonePic;
      ImageView phonePic = ViewBindings.findChildViewById(rootView, id);
      if (phonePic == null) {
        break missingId;
      }

      // thirdPartFrame and weChat are separate required views. weChat is checked last, so it is
      // reported only if everything before it was found.
      id = R.id.thirdPartFrame;
      LinearLayout thirdPartFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartFrame == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The included title bar is looked up as a plain View, since the field stores its binding
      // rather than the view.
      id = R.id.titleFrame;
      View titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }
      // Wraps the found view via SublayoutTitleBarBinding.bind before the remaining lookups run,
      // so anything that call throws surfaces before tvText and weChat are checked.
      SublayoutTitleBarBinding binding_titleFrame = SublayoutTitleBarBinding.bind(titleFrame);

      // The resource id is tv_text while the local and field are named tvText. This lookup must
      // follow the layout's id name if that id is renamed.
      id = R.id.tv_text;
      SpanTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.weChat;
      LinearLayout weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      // The rootView cast assumes the layout's root is a RelativeLayout. binding_titleFrame, not
      // the raw titleFrame view, goes into the titleFrame slot.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountFrame, accountNum,
          accountPic, check, codeFrame, codeInput, codePic, contentFrame, countryCode, countryFrame,
          countryName, emailFrame, emailInput, emailPic, frame, getCode, lawFrame, line,
          localAccount, loginBtn, phoneFrame, phoneInput, phonePic, thirdPartFrame, tip,
          binding_titleFrame, tvText, weChat);
    }
    // getResourceName gives the package:type/entry form, so a missing login button reports
    // <package>:id/loginBtn. That name is joined to the fixed prefix with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
