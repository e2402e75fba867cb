/*
 * Binds the views of the activity_main layout to typed fields, so callers can reach each view
 * without looking up its id. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * required id under the root and builds the binding only when all of them are found. If any lookup
 * returns null, bind throws instead, so a binding that exists always has all its fields set. The
 * fields are final, so a binding keeps pointing at the same view tree; inflating again gives a new
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;
import com.norvelix.android.base.view.CircleImageView;

/**
 * 主页面
 */
@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so the layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutFrame;

  @NonNull
  public final LinearLayout accountFrame;

  @NonNull
  public final RelativeLayout alertFrame;

  @NonNull
  public final TextView alertNum;

  @NonNull
  public final ImageView alertPic;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final LinearLayout authFrame;

  @NonNull
  public final TextView currentVersion;

  /**
   * This DrawerLayout is a descendant found by id under the root, not the root itself. Code that
   * opens or closes the drawer goes through this field, and rootView stays a ConstraintLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout feedbackFrame;

  /**
   * The lookup result is assigned to a CircleImageView, so the view with this id in the XML must
   * be that class or a subclass. Any other class fails at the assignment in bind with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final LinearLayout healthFrame;

  @NonNull
  public final LinearLayout helpCenterFrame;

  @NonNull
  public final TextView language;

  @NonNull
  public final RelativeLayout languageFrame;

  @NonNull
  public final ImageView languagePic;

  @NonNull
  public final RelativeLayout leftMenuFrame;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final LinearLayout mainMenuFrame;

  /**
   * The field name copies the id R.id.mainfRAME exactly, mixed case included. Renaming the id in
   * the layout changes both the field and the lookup in bind.
   */
  @NonNull
  public final RelativeLayout mainfRAME;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout serviceFrame;

  @NonNull
  public final LinearLayout sportAttributeFrame;

  /**
   * Each of the four tabs has a container, an image and a text. The underscored ids become
   * camel-case fields, for example R.id.tab2_tv maps to tab2Tv.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final ImageView tab1Iv;

  @NonNull
  public final TextView tab1Tv;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final ImageView tab2Iv;

  @NonNull
  public final TextView tab2Tv;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final ImageView tab3Iv;

  @NonNull
  public final TextView tab3Tv;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final ImageView tab4Iv;

  @NonNull
  public final TextView tab4Tv;

  @NonNull
  public final LinearLayout tabFrame;

  @NonNull
  public final RelativeLayout targetFrame;

  @NonNull
  public final TextView targetNum;

  @NonNull
  public final ImageView targetPic;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final LinearLayout typeFrame;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final LinearLayout unitFrame;

  @NonNull
  public final LinearLayout userInfoFrame;

  /**
   * The pager is a BaseViewPager from a shared library, and bind assigns the lookup result to that
   * type. The layout must declare this id with that class or a subclass.
   */
  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Private, so bind is the only way to make a binding. Many arguments share a type, for example
   * the LinearLayouts, so swapping two of them in bind's call would still compile and would
   * quietly wire fields to the wrong views; the argument order must match the parameter order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutFrame, @NonNull LinearLayout accountFrame,
      @NonNull RelativeLayout alertFrame, @NonNull TextView alertNum, @NonNull ImageView alertPic,
      @NonNull TextView alertTitle, @NonNull LinearLayout authFrame,
      @NonNull TextView currentVersion, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout feedbackFrame, @NonNull CircleImageView headPic,
      @NonNull LinearLayout healthFrame, @NonNull LinearLayout helpCenterFrame,
      @NonNull TextView language, @NonNull RelativeLayout languageFrame,
      @NonNull ImageView languagePic, @NonNull RelativeLayout leftMenuFrame,
      @NonNull LinearLayout loginBtn, @NonNull LinearLayout mainMenuFrame,
      @NonNull RelativeLayout mainfRAME, @NonNull TextView name, @NonNull LinearLayout serviceFrame,
      @NonNull LinearLayout sportAttributeFrame, @NonNull LinearLayout tab1,
      @NonNull ImageView tab1Iv, @NonNull TextView tab1Tv, @NonNull LinearLayout tab2,
      @NonNull ImageView tab2Iv, @NonNull TextView tab2Tv, @NonNull LinearLayout tab3,
      @NonNull ImageView tab3Iv, @NonNull TextView tab3Tv, @NonNull LinearLayout tab4,
      @NonNull ImageView tab4Iv, @NonNull TextView tab4Tv, @NonNull LinearLayout tabFrame,
      @NonNull RelativeLayout targetFrame, @NonNull TextView targetNum,
      @NonNull ImageView targetPic, @NonNull TextView targetTitle, @NonNull TextView type,
      @NonNull ImageView typeArrow, @NonNull LinearLayout typeFrame, @NonNull TextView typeName,
      @NonNull LinearLayout unitFrame, @NonNull LinearLayout userInfoFrame,
      @NonNull BaseViewPager viewPager) {
    // Plain assignments with no null checks; the checks run earlier in bind, before this
    // constructor is called.
    this.rootView = rootView;
    this.aboutFrame = aboutFrame;
    this.accountFrame = accountFrame;
    this.alertFrame = alertFrame;
    this.alertNum = alertNum;
    this.alertPic = alertPic;
    this.alertTitle = alertTitle;
    this.authFrame = authFrame;
    this.currentVersion = currentVersion;
    this.drawerLayout = drawerLayout;
    this.feedbackFrame = feedbackFrame;
    this.headPic = headPic;
    this.healthFrame = healthFrame;
    this.helpCenterFrame = helpCenterFrame;
    this.language = language;
    this.languageFrame = languageFrame;
    this.languagePic = languagePic;
    this.leftMenuFrame = leftMenuFrame;
    this.loginBtn = loginBtn;
    this.mainMenuFrame = mainMenuFrame;
    this.mainfRAME = mainfRAME;
    this.name = name;
    this.serviceFrame = serviceFrame;
    this.sportAttributeFrame = sportAttributeFrame;
    this.tab1 = tab1;
    this.tab1Iv = tab1Iv;
    this.tab1Tv = tab1Tv;
    this.tab2 = tab2;
    this.tab2Iv = tab2Iv;
    this.tab2Tv = tab2Tv;
    this.tab3 = tab3;
    this.tab3Iv = tab3Iv;
    this.tab3Tv = tab3Tv;
    this.tab4 = tab4;
    this.tab4Iv = tab4Iv;
    this.tab4Tv = tab4Tv;
    this.tabFrame = tabFrame;
    this.targetFrame = targetFrame;
    this.targetNum = targetNum;
    this.targetPic = targetPic;
    this.targetTitle = targetTitle;
    this.type = type;
    this.typeArrow = typeArrow;
    this.typeFrame = typeFrame;
    this.typeName = typeName;
    this.unitFrame = unitFrame;
    this.userInfoFrame = userInfoFrame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // A caller shows the layout by handing this view to the activity, for example
    // setContentView(binding.getRoot()). All the other fields are views under it.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the inflated tree is attached nowhere. With a
    // null parent, LayoutInflater builds no LayoutParams from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked with attachToRoot false, so it returns the layout's own root
    // and not the parent. bind needs that root, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null; a null parent would throw a
    // NullPointerException at addView. Adding happens before bind, so a missing-view failure in
    // bind leaves the tree already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is checked only in bind. A layout variant lacking one of the ids fails here even
    // though the inflation itself succeeded.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree that has already been inflated, as long as it has a
   * ConstraintLayout root and all the required ids below it. ViewBindings.findChildViewById
   * searches the views under rootView for each id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the id of the lookup
    // that returned null; the throw at the end reads it from here.
    int id;
    // Each null result breaks out of this labelled block to the throw below. Only when all 47
    // lookups succeed does control reach the return inside the block.
    missingId: {
      id = R.id.aboutFrame;
      // The lookup is generic, so its result is cast to the declared type when assigned. A view
      // with this id but a different class throws a ClassCastException on this line.
      LinearLayout aboutFrame = ViewBindings.findChildViewById(rootView, id);
      if (aboutFrame == null) {
        break missingId;
      }

      id = R.id.accountFrame;
      LinearLayout accountFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.alertFrame;
      RelativeLayout alertFrame = ViewBindings.findChildViewById(rootView, id);
      if (alertFrame == null) {
        break missingId;
      }

      id = R.id.alertNum;
      TextView alertNum = ViewBindings.findChildViewById(rootView, id);
      if (alertNum == null) {
        break missingId;
      }

      id = R.id.alertPic;
      ImageView alertPic = ViewBindings.findChildViewById(rootView, id);
      if (alertPic == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.authFrame;
      LinearLayout authFrame = ViewBindings.findChildViewById(rootView, id);
      if (authFrame == null) {
        break missingId;
      }

      id = R.id.currentVersion;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id, and the first missing id ends the search. If
      // both drawerLayout and viewPager were absent, the error would name drawerLayout, since it
      // is checked first.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.feedbackFrame;
      LinearLayout feedbackFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFrame == null) {
        break missingId;
      }

      id = R.id.headPic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.healthFrame;
      LinearLayout healthFrame = ViewBindings.findChildViewById(rootView, id);
      if (healthFrame == null) {
        break missingId;
      }

      id = R.id.helpCenterFrame;
      LinearLayout helpCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFrame == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageFrame;
      RelativeLayout languageFrame = ViewBindings.findChildViewById(rootView, id);
      if (languageFrame == null) {
        break missingId;
      }

      id = R.id.languagePic;
      ImageView languagePic = ViewBindings.findChildViewById(rootView, id);
      if (languagePic == null) {
        break missingId;
      }

      id = R.id.leftMenuFrame;
      RelativeLayout leftMenuFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuFrame == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      LinearLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mainMenuFrame;
      LinearLayout mainMenuFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuFrame == null) {
        break missingId;
      }

      id = R.id.mainfRAME;
      RelativeLayout mainfRAME = ViewBindings.findChildViewById(rootView, id);
      if (mainfRAME == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.serviceFrame;
      LinearLayout serviceFrame = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrame == null) {
        break missingId;
      }

      id = R.id.sportAttributeFrame;
      LinearLayout sportAttributeFrame = ViewBindings.findChildViewById(rootView, id);
      if (sportAttributeFrame == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      // The resource id keeps the underscore from the XML, R.id.tab1_iv, while the local variable
      // and field use the camel-case form tab1Iv.
      id = R.id.tab1_iv;
      ImageView tab1Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Iv == null) {
        break missingId;
      }

      id = R.id.tab1_tv;
      TextView tab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_iv;
      ImageView tab2Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Iv == null) {
        break missingId;
      }

      id = R.id.tab2_tv;
      TextView tab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3_iv;
      ImageView tab3Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab3Iv == null) {
        break missingId;
      }

      id = R.id.tab3_tv;
      TextView tab3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab3Tv == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab4_iv;
      ImageView tab4Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab4Iv == null) {
        break missingId;
      }

      id = R.id.tab4_tv;
      TextView tab4Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab4Tv == null) {
        break missingId;
      }

      id = R.id.tabFrame;
      LinearLayout tabFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabFrame == null) {
        break missingId;
      }

      id = R.id.targetFrame;
      RelativeLayout targetFrame = ViewBindings.findChildViewById(rootView, id);
      if (targetFrame == null) {
        break missingId;
      }

      id = R.id.targetNum;
      TextView targetNum = ViewBindings.findChildViewById(rootView, id);
      if (targetNum == null) {
        break missingId;
      }

      id = R.id.targetPic;
      ImageView targetPic = ViewBindings.findChildViewById(rootView, id);
      if (targetPic == null) {
        break missingId;
      }

      id = R.id.targetTitle;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeArrow;
      ImageView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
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
      LinearLayout unitFrame = ViewBindings.findChildViewById(rootView, id);
      if (unitFrame == null) {
        break missingId;
      }

      id = R.id.userInfoFrame;
      LinearLayout userInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFrame == null) {
        break missingId;
      }

      // The last required id. Adding a view to the binding needs a field, a constructor parameter
      // in the matching position, and a lookup block like this one before the return.
      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups have
      // succeeded. A tree with a different root type passes every id check and then fails on this
      // cast with a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, aboutFrame, accountFrame,
          alertFrame, alertNum, alertPic, alertTitle, authFrame, currentVersion, drawerLayout,
          feedbackFrame, headPic, healthFrame, helpCenterFrame, language, languageFrame, languagePic,
          leftMenuFrame, loginBtn, mainMenuFrame, mainfRAME, name, serviceFrame, sportAttributeFrame,
          tab1, tab1Iv, tab1Tv, tab2, tab2Iv, tab2Tv, tab3, tab3Iv, tab3Tv, tab4, tab4Iv, tab4Tv,
          tabFrame, targetFrame, targetNum, targetPic, targetTitle, type, typeArrow, typeFrame,
          typeName, unitFrame, userInfoFrame, viewPager);
    }
    // Turns the numeric id back into its resource name, for example
    // "cn.tellazo.yankercare:id/tab3_iv", so the failure reports which view was missing.
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a message built from the resource name. The binding is
    // never created, so a caller cannot get one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
