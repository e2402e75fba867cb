/*
 * Binds the phone-or-email dialog layout to sixteen views: input fields, country and phone rows,
 * title texts, close and confirm controls, and the root itself as idLine. bind fetches fifteen of
 * them by id in field order and throws NullPointerException at the first that is absent, so a
 * returned binding never holds a null field. The inflate overloads only build the tree and pass it
 * to bind. Fields are final, so a binding stays tied to one view tree, and a new tree needs a new
 * bind call.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class PhoneEmailDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and identical to idLine.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeFrame;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView codePic;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final RelativeLayout countryFrame;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final AppCompatImageView idClose;

  @NonNull
  public final TextView idConfrm;

  /**
   * Not looked up: bind assigns the root view here, so idLine and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout idLine;

  /**
   * An AppCompatEditText, while codeInput is a plain EditText. The casts in bind require the
   * layout to use these classes or subclasses under each id.
   */
  @NonNull
  public final AppCompatEditText idPhoneOrEmail;

  @NonNull
  public final AppCompatTextView idTitleEmail;

  @NonNull
  public final AppCompatTextView idTitlePhone;

  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout phoneFrame;

  @NonNull
  public final ImageView phonePic;

  private PhoneEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeFrame, @NonNull EditText codeInput, @NonNull ImageView codePic,
      @NonNull TextView countryCode, @NonNull RelativeLayout countryFrame,
      @NonNull TextView countryName, @NonNull TextView getCode,
      @NonNull AppCompatImageView idClose, @NonNull TextView idConfrm, @NonNull LinearLayout idLine,
      @NonNull AppCompatEditText idPhoneOrEmail, @NonNull AppCompatTextView idTitleEmail,
      @NonNull AppCompatTextView idTitlePhone, @NonNull TextView line,
      @NonNull RelativeLayout phoneFrame, @NonNull ImageView phonePic) {
    this.rootView = rootView;
    this.codeFrame = codeFrame;
    this.codeInput = codeInput;
    this.codePic = codePic;
    this.countryCode = countryCode;
    this.countryFrame = countryFrame;
    this.countryName = countryName;
    this.getCode = getCode;
    this.idClose = idClose;
    this.idConfrm = idConfrm;
    this.idLine = idLine;
    this.idPhoneOrEmail = idPhoneOrEmail;
    this.idTitleEmail = idTitleEmail;
    this.idTitlePhone = idTitlePhone;
    this.line = line;
    this.phoneFrame = phoneFrame;
    this.phonePic = phonePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent false still uses parent for layout params. Adding happens only
    // in the branch below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.phone_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEmailDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order decides which miss is reported. With codeInput and phonePic both absent,
    // codeFrame is found, then codeInput fails with id equal to R.id.codeInput, and phonePic is
    // never searched.
    missingId: {
      id = R.id.codeFrame;
      LinearLayout codeFrame = ViewBindings.findChildViewById(rootView, id);
      if (codeFrame == null) {
        break missingId;
      }

      id = R.id.codeInput;
      // The declared type is the cast target, so a view of an unrelated class under this id throws
      // ClassCastException rather than being treated as missing.
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codePic;
      ImageView codePic = ViewBindings.findChildViewById(rootView, id);
      if (codePic == null) {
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

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.id_close;
      AppCompatImageView idClose = ViewBindings.findChildViewById(rootView, id);
      if (idClose == null) {
        break missingId;
      }

      id = R.id.id_confrm;
      TextView idConfrm = ViewBindings.findChildViewById(rootView, id);
      if (idConfrm == null) {
        break missingId;
      }

      // Taken from the root, so there is no null check, and id keeps R.id.id_confrm until the next
      // step overwrites it.
      LinearLayout idLine = (LinearLayout) rootView;

      id = R.id.id_phoneOrEmail;
      AppCompatEditText idPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.id_titleEmail;
      AppCompatTextView idTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (idTitleEmail == null) {
        break missingId;
      }

      id = R.id.id_titlePhone;
      AppCompatTextView idTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (idTitlePhone == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phoneFrame;
      RelativeLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.phonePic;
      ImageView phonePic = ViewBindings.findChildViewById(rootView, id);
      if (phonePic == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast also requires a LinearLayout
      // root.
      return new PhoneEmailDialogBinding((LinearLayout) rootView, codeFrame, codeInput, codePic,
          countryCode, countryFrame, countryName, getCode, idClose, idConfrm, idLine,
          idPhoneOrEmail, idTitleEmail, idTitlePhone, line, phoneFrame, phonePic);
    }
    // Runs only after a break, when id names the failed lookup. getResourceName converts it, in
    // the earlier example to a name ending in id/codeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
