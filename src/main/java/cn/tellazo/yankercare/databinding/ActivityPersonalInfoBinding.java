/*
 * Gives typed references to the 35 required child views of the activity_personal_info layout and
 * to its LinearLayout root. inflate builds the layout from the resource and hands the root to
 * bind; bind can also be called alone on a tree inflated elsewhere. bind resolves each child by ID
 * in a fixed order and throws on the first one it cannot find, so an instance exists only when the
 * layout contains every view. Every field here is a plain View subclass, and none is a nested
 * binding.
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

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout: bind casts the given view to it, and getRoot returns
   * it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several TextView fields have a RelativeLayout partner with a Frame suffix, such as account
   * with accountFrame and area with areaFrame. bind looks each one up separately, so the layout
   * must declare both IDs.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final RelativeLayout accountFrame;

  @NonNull
  public final TextView area;

  @NonNull
  public final RelativeLayout areaFrame;

  @NonNull
  public final ImageView autoLoginBtn;

  @NonNull
  public final TextView autoLoginStatus;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout birthdayFrame;

  /**
   * Its partner is heightFrame, not a bodyHeightFrame. Each has its own ID, so renaming one in the
   * layout means renaming only that field.
   */
  @NonNull
  public final TextView bodyHeight;

  @NonNull
  public final TextView bodyWeight;

  @NonNull
  public final RelativeLayout bodyWeightFrame;

  @NonNull
  public final TextView country;

  @NonNull
  public final RelativeLayout countryFrame;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout emailFrame;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RelativeLayout genderFrame;

  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final RelativeLayout headPicFrame;

  @NonNull
  public final RelativeLayout heightFrame;

  @NonNull
  public final ImageView locationPic;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameFrame;

  /**
   * rightArrow through rightArrow9 are ten separate required ImageViews. Each needs its own ID in
   * the layout, and removing any one makes bind throw.
   */
  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrow1;

  @NonNull
  public final ImageView rightArrow2;

  @NonNull
  public final ImageView rightArrow3;

  @NonNull
  public final ImageView rightArrow4;

  @NonNull
  public final ImageView rightArrow5;

  @NonNull
  public final ImageView rightArrow6;

  @NonNull
  public final ImageView rightArrow7;

  @NonNull
  public final ImageView rightArrow8;

  @NonNull
  public final ImageView rightArrow9;

  /**
   * Checked last in bind, so its absence is only reported when every earlier view was found.
   */
  @NonNull
  public final RelativeLayout writeOffFrame;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull RelativeLayout accountFrame, @NonNull TextView area,
      @NonNull RelativeLayout areaFrame, @NonNull ImageView autoLoginBtn,
      @NonNull TextView autoLoginStatus, @NonNull TextView birthday,
      @NonNull RelativeLayout birthdayFrame, @NonNull TextView bodyHeight,
      @NonNull TextView bodyWeight, @NonNull RelativeLayout bodyWeightFrame,
      @NonNull TextView country, @NonNull RelativeLayout countryFrame, @NonNull TextView email,
      @NonNull RelativeLayout emailFrame, @NonNull TextView gender,
      @NonNull RelativeLayout genderFrame, @NonNull CircleImageView headPic,
      @NonNull RelativeLayout headPicFrame, @NonNull RelativeLayout heightFrame,
      @NonNull ImageView locationPic, @NonNull TextView logoutBtn, @NonNull TextView name,
      @NonNull RelativeLayout nameFrame, @NonNull ImageView rightArrow,
      @NonNull ImageView rightArrow1, @NonNull ImageView rightArrow2,
      @NonNull ImageView rightArrow3, @NonNull ImageView rightArrow4,
      @NonNull ImageView rightArrow5, @NonNull ImageView rightArrow6,
      @NonNull ImageView rightArrow7, @NonNull ImageView rightArrow8,
      @NonNull ImageView rightArrow9, @NonNull RelativeLayout writeOffFrame) {
    this.rootView = rootView;
    this.account = account;
    this.accountFrame = accountFrame;
    this.area = area;
    this.areaFrame = areaFrame;
    this.autoLoginBtn = autoLoginBtn;
    this.autoLoginStatus = autoLoginStatus;
    this.birthday = birthday;
    this.birthdayFrame = birthdayFrame;
    this.bodyHeight = bodyHeight;
    this.bodyWeight = bodyWeight;
    this.bodyWeightFrame = bodyWeightFrame;
    this.country = country;
    this.countryFrame = countryFrame;
    this.email = email;
    this.emailFrame = emailFrame;
    this.gender = gender;
    this.genderFrame = genderFrame;
    this.headPic = headPic;
    this.headPicFrame = headPicFrame;
    this.heightFrame = heightFrame;
    this.locationPic = locationPic;
    this.logoutBtn = logoutBtn;
    this.name = name;
    this.nameFrame = nameFrame;
    this.rightArrow = rightArrow;
    this.rightArrow1 = rightArrow1;
    this.rightArrow2 = rightArrow2;
    this.rightArrow3 = rightArrow3;
    this.rightArrow4 = rightArrow4;
    this.rightArrow5 = rightArrow5;
    this.rightArrow6 = rightArrow6;
    this.rightArrow7 = rightArrow7;
    this.rightArrow8 = rightArrow8;
    this.rightArrow9 = rightArrow9;
    this.writeOffFrame = writeOffFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and nothing attached; the caller must
    // place getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is false, so inflate
    // returns the layout root that bind needs instead of parent. Adding it by hand afterwards
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block on null, so the code
    // after the block knows which ID failed. Because the order is fixed, only the first missing
    // view is reported: if both email and gender are absent, the break happens at email and the
    // message names only email.
    missingId: {
      id = R.id.account;
      // findChildViewById searches below rootView and returns the view already cast to the
      // declared type, so a view of the wrong class for an ID fails with ClassCastException here
      // rather than with the missing-view exception.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountFrame;
      RelativeLayout accountFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaFrame;
      RelativeLayout areaFrame = ViewBindings.findChildViewById(rootView, id);
      if (areaFrame == null) {
        break missingId;
      }

      id = R.id.autoLoginBtn;
      ImageView autoLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginBtn == null) {
        break missingId;
      }

      id = R.id.autoLoginStatus;
      TextView autoLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginStatus == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayFrame;
      RelativeLayout birthdayFrame = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFrame == null) {
        break missingId;
      }

      id = R.id.bodyHeight;
      TextView bodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeight == null) {
        break missingId;
      }

      id = R.id.bodyWeight;
      TextView bodyWeight = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeight == null) {
        break missingId;
      }

      id = R.id.bodyWeightFrame;
      RelativeLayout bodyWeightFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightFrame == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryFrame;
      RelativeLayout countryFrame = ViewBindings.findChildViewById(rootView, id);
      if (countryFrame == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailFrame;
      RelativeLayout emailFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailFrame == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderFrame;
      RelativeLayout genderFrame = ViewBindings.findChildViewById(rootView, id);
      if (genderFrame == null) {
        break missingId;
      }

      id = R.id.headPic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.headPicFrame;
      RelativeLayout headPicFrame = ViewBindings.findChildViewById(rootView, id);
      if (headPicFrame == null) {
        break missingId;
      }

      id = R.id.heightFrame;
      RelativeLayout heightFrame = ViewBindings.findChildViewById(rootView, id);
      if (heightFrame == null) {
        break missingId;
      }

      id = R.id.locationPic;
      ImageView locationPic = ViewBindings.findChildViewById(rootView, id);
      if (locationPic == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameFrame;
      RelativeLayout nameFrame = ViewBindings.findChildViewById(rootView, id);
      if (nameFrame == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rightArrow1;
      ImageView rightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow1 == null) {
        break missingId;
      }

      id = R.id.rightArrow2;
      ImageView rightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow2 == null) {
        break missingId;
      }

      id = R.id.rightArrow3;
      ImageView rightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow3 == null) {
        break missingId;
      }

      id = R.id.rightArrow4;
      ImageView rightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow4 == null) {
        break missingId;
      }

      id = R.id.rightArrow5;
      ImageView rightArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow5 == null) {
        break missingId;
      }

      id = R.id.rightArrow6;
      ImageView rightArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow6 == null) {
        break missingId;
      }

      id = R.id.rightArrow7;
      ImageView rightArrow7 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow7 == null) {
        break missingId;
      }

      id = R.id.rightArrow8;
      ImageView rightArrow8 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow8 == null) {
        break missingId;
      }

      id = R.id.rightArrow9;
      ImageView rightArrow9 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow9 == null) {
        break missingId;
      }

      id = R.id.writeOffFrame;
      RelativeLayout writeOffFrame = ViewBindings.findChildViewById(rootView, id);
      if (writeOffFrame == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The LinearLayout cast happens here, after the child
      // checks, so a wrong root type is reported only if every child was found. The long argument
      // list must keep the constructor's order, since many adjacent parameters share a type and a
      // swap would still compile.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, account, accountFrame, area,
          areaFrame, autoLoginBtn, autoLoginStatus, birthday, birthdayFrame, bodyHeight, bodyWeight,
          bodyWeightFrame, country, countryFrame, email, emailFrame, gender, genderFrame, headPic,
          headPicFrame, heightFrame, locationPic, logoutBtn, name, nameFrame, rightArrow,
          rightArrow1, rightArrow2, rightArrow3, rightArrow4, rightArrow5, rightArrow6, rightArrow7,
          rightArrow8, rightArrow9, writeOffFrame);
    }
    // Converts the failing numeric ID to its full resource name for the message. The thrown
    // NullPointerException passes to the caller of bind, or of inflate when bind was reached
    // through it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
