/*
 * Binds MyInfoActivity's view fields and routes seven clickable views to its click method; this is
 * the binder that ButterKnife.bind finds by the class-name convention. It keeps the clickable
 * views so unbind can null every bound field and detach their listeners; calling unbind a second
 * time throws.
 */
package cn.tellazo.yankercare.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

/**
 * Its View fields exist only so unbind can remove the listeners; the activity holds no references
 * to the frames or to addAvartTxt.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View headPicView;
  private View areaInputView;
  private View submitView;
  private View addAvartTxtView;
  private View femaleFrameView;
  private View maleFrameView;
  private View countryFrameView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches the activity's decor view, so every bound id must appear somewhere in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view has another type, so any
    // layout change must keep these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headPic, "field 'headPic' and method 'click'");
    target.headPic = Utils.castView(view, R.id.headPic, "field 'headPic'", CircleImageView.class);
    headPicView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.femaleCheck = Utils.findRequiredViewAsType(source, R.id.femaleCheck, "field 'femaleCheck'", ImageView.class);
    target.maleCheck = Utils.findRequiredViewAsType(source, R.id.maleCheck, "field 'maleCheck'", ImageView.class);
    target.nickNameInput = Utils.findRequiredViewAsType(source, R.id.nickNameInput, "field 'nickNameInput'", EditText.class);
    target.heightInput = Utils.findRequiredViewAsType(source, R.id.heightInput, "field 'heightInput'", EditText.class);
    target.weightInput = Utils.findRequiredViewAsType(source, R.id.weightInput, "field 'weightInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaInput, "field 'areaInput' and method 'click'");
    target.areaInput = Utils.castView(view, R.id.areaInput, "field 'areaInput'", TextView.class);
    areaInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are bound only for clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.addAvartTxt, "method 'click'");
    addAvartTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleFrame, "method 'click'");
    femaleFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maleFrame, "method 'click'");
    maleFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryFrame, "method 'click'");
    countryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // The target is cleared before the fields are, so a repeated unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBackBtn = null;
    target.headPic = null;
    target.femaleCheck = null;
    target.maleCheck = null;
    target.nickNameInput = null;
    target.heightInput = null;
    target.weightInput = null;
    target.areaInput = null;
    target.countryName = null;
    target.submit = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    headPicView.setOnClickListener(null);
    headPicView = null;
    areaInputView.setOnClickListener(null);
    areaInputView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addAvartTxtView.setOnClickListener(null);
    addAvartTxtView = null;
    femaleFrameView.setOnClickListener(null);
    femaleFrameView = null;
    maleFrameView.setOnClickListener(null);
    maleFrameView = null;
    countryFrameView.setOnClickListener(null);
    countryFrameView = null;
  }
}
