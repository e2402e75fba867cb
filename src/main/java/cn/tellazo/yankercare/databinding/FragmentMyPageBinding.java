/*
 * Holds a typed, non-null reference to each of twenty child views of the fragment_my_page layout,
 * so callers can use them without repeated lookups. Both inflate overloads funnel into bind. bind
 * looks up every child by resource ID in a fixed order and builds the instance only when all are
 * found; otherwise it throws, naming the first ID it could not find. The fields are final and
 * refer to the very view objects in the bound hierarchy; nothing is copied.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

/**
 * A view binding class for the layout file fragment_my_page.xml
 */
public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to RelativeLayout, so the
   * layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutFrame;

  @NonNull
  public final RelativeLayout accountFrame;

  @NonNull
  public final RelativeLayout alertFrame;

  @NonNull
  public final RelativeLayout authFrame;

  @NonNull
  public final RelativeLayout feedbackFrame;

  @NonNull
  public final RelativeLayout healthFrame;

  @NonNull
  public final RelativeLayout helpCenterFrame;

  @NonNull
  public final ImageView idHealth;

  @NonNull
  public final ImageView idUser;

  /**
   * Declared as CircleImageView, so if the view found at iv_avatar is another type, the typed
   * assignment in bind fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout languageFrame;

  @NonNull
  public final RelativeLayout policyFrame;

  @NonNull
  public final RelativeLayout serviceFrame;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout typeFrame;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RelativeLayout unitFrame;

  /**
   * Typed as plain View, so any view class with the v_middle ID satisfies bind.
   */
  @NonNull
  public final View vMiddle;

  private FragmentMyPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutFrame, @NonNull RelativeLayout accountFrame,
      @NonNull RelativeLayout alertFrame, @NonNull RelativeLayout authFrame,
      @NonNull RelativeLayout feedbackFrame, @NonNull RelativeLayout healthFrame,
      @NonNull RelativeLayout helpCenterFrame, @NonNull ImageView idHealth,
      @NonNull ImageView idUser, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout languageFrame, @NonNull RelativeLayout policyFrame,
      @NonNull RelativeLayout serviceFrame, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull LinearLayout typeFrame, @NonNull TextView typeName,
      @NonNull RelativeLayout unitFrame, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.aboutFrame = aboutFrame;
    this.accountFrame = accountFrame;
    this.alertFrame = alertFrame;
    this.authFrame = authFrame;
    this.feedbackFrame = feedbackFrame;
    this.healthFrame = healthFrame;
    this.helpCenterFrame = helpCenterFrame;
    this.idHealth = idHealth;
    this.idUser = idUser;
    this.ivAvatar = ivAvatar;
    this.languageFrame = languageFrame;
    this.policyFrame = policyFrame;
    this.serviceFrame = serviceFrame;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.typeFrame = typeFrame;
    this.typeName = typeName;
    this.unitFrame = unitFrame;
    this.vMiddle = vMiddle;
  }

  /**
   * Returns the same object bind received, so changes made through it act on the live hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root
   * element's layout_ attributes are dropped; the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException
   * after the layout has already been inflated.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent still lets the inflater build matching
    // LayoutParams, and the call returns the inflated root, whereas passing true would return the
    // parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams created during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Every lookup that returns null breaks out of this block to the error path below; the only
    // other way out is the return at its end.
    missingId: {
      // The order of lookups decides which ID is reported: if both aboutFrame and tv_name are
      // absent, only aboutFrame appears in the exception.
      id = R.id.aboutFrame;
      RelativeLayout aboutFrame = ViewBindings.findChildViewById(rootView, id);
      if (aboutFrame == null) {
        break missingId;
      }

      id = R.id.accountFrame;
      RelativeLayout accountFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.alertFrame;
      RelativeLayout alertFrame = ViewBindings.findChildViewById(rootView, id);
      if (alertFrame == null) {
        break missingId;
      }

      id = R.id.authFrame;
      RelativeLayout authFrame = ViewBindings.findChildViewById(rootView, id);
      if (authFrame == null) {
        break missingId;
      }

      id = R.id.feedbackFrame;
      RelativeLayout feedbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFrame == null) {
        break missingId;
      }

      id = R.id.healthFrame;
      RelativeLayout healthFrame = ViewBindings.findChildViewById(rootView, id);
      if (healthFrame == null) {
        break missingId;
      }

      id = R.id.helpCenterFrame;
      RelativeLayout helpCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFrame == null) {
        break missingId;
      }

      id = R.id.id_health;
      ImageView idHealth = ViewBindings.findChildViewById(rootView, id);
      if (idHealth == null) {
        break missingId;
      }

      id = R.id.id_user;
      ImageView idUser = ViewBindings.findChildViewById(rootView, id);
      if (idUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.languageFrame;
      RelativeLayout languageFrame = ViewBindings.findChildViewById(rootView, id);
      if (languageFrame == null) {
        break missingId;
      }

      id = R.id.policyFrame;
      RelativeLayout policyFrame = ViewBindings.findChildViewById(rootView, id);
      if (policyFrame == null) {
        break missingId;
      }

      id = R.id.serviceFrame;
      RelativeLayout serviceFrame = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrame == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.typeFrame;
      LinearLayout typeFrame = ViewBindings.findChildViewById(rootView, id);
      if (typeFrame == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.unitFrame;
      RelativeLayout unitFrame = ViewBindings.findChildViewById(rootView, id);
      if (unitFrame == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root that is not a
      // RelativeLayout but holds every child fails here with ClassCastException, not the
      // missing-ID message.
      return new FragmentMyPageBinding((RelativeLayout) rootView, aboutFrame, accountFrame,
          alertFrame, authFrame, feedbackFrame, healthFrame, helpCenterFrame, idHealth, idUser,
          ivAvatar, languageFrame, policyFrame, serviceFrame, tvLanguage, tvName, tvTip, typeFrame,
          typeName, unitFrame, vMiddle);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing tv_name yields a
    // message ending in ":id/tv_name" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it, and a
    // missing view surfaces as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
