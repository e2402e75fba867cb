/*
 * Holds typed references to the views of the activity_my_info layout so callers can reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which builds the
 * layout and then calls bind, or from bind directly on a tree inflated elsewhere. bind resolves
 * every required child by ID in a fixed order and wraps the title bar view in its own binding.
 * Only then does it run the private constructor, so a returned instance never holds a missing
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout. bind casts the passed view to this type, so a layout whose root is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAvartTxt;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaInput;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView country;

  @NonNull
  public final RelativeLayout countryFrame;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView femaleCheck;

  @NonNull
  public final LinearLayout femaleFrame;

  @NonNull
  public final TextView gap;

  /**
   * Declared with the library CircleImageView type, so the layout must use that class, or a
   * subclass, for this ID.
   */
  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final TextView height;

  /**
   * heightInput, nickNameInput and weightInput are EditText, while areaInput is a plain TextView;
   * code that reads or writes these fields must use the matching type.
   */
  @NonNull
  public final EditText heightInput;

  @NonNull
  public final LinearLayout mainFrame;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final LinearLayout maleFrame;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final EditText nickNameInput;

  @NonNull
  public final TextView submit;

  /**
   * Unlike the other fields this is a nested binding object, not a View, so its views are reached
   * through the fields of SublayoutTitleBarBinding.
   */
  @NonNull
  public final SublayoutTitleBarBinding titlebarFrame;

  @NonNull
  public final TextView weight;

  @NonNull
  public final EditText weightInput;

  /**
   * Private so that bind is the only way to create an instance; it only stores views that bind has
   * already checked to be non-null, which is why every field can be final.
   */
  private ActivityMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAvartTxt,
      @NonNull TextView area, @NonNull TextView areaInput, @NonNull ImageView arrow,
      @NonNull TextView country, @NonNull RelativeLayout countryFrame,
      @NonNull TextView countryName, @NonNull ImageView femaleCheck,
      @NonNull LinearLayout femaleFrame, @NonNull TextView gap, @NonNull CircleImageView headPic,
      @NonNull TextView height, @NonNull EditText heightInput, @NonNull LinearLayout mainFrame,
      @NonNull ImageView maleCheck, @NonNull LinearLayout maleFrame, @NonNull TextView nickName,
      @NonNull EditText nickNameInput, @NonNull TextView submit,
      @NonNull SublayoutTitleBarBinding titlebarFrame, @NonNull TextView weight,
      @NonNull EditText weightInput) {
    this.rootView = rootView;
    this.addAvartTxt = addAvartTxt;
    this.area = area;
    this.areaInput = areaInput;
    this.arrow = arrow;
    this.country = country;
    this.countryFrame = countryFrame;
    this.countryName = countryName;
    this.femaleCheck = femaleCheck;
    this.femaleFrame = femaleFrame;
    this.gap = gap;
    this.headPic = headPic;
    this.height = height;
    this.heightInput = heightInput;
    this.mainFrame = mainFrame;
    this.maleCheck = maleCheck;
    this.maleFrame = maleFrame;
    this.nickName = nickName;
    this.nickNameInput = nickNameInput;
    this.submit = submit;
    this.titlebarFrame = titlebarFrame;
    this.weight = weight;
    this.weightInput = weightInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be made for that container, but attachToRoot is
    // always false so inflate returns the layout root rather than parent; attaching is then done
    // by hand below. When attachToParent is true, parent must be non-null or addView is called on
    // null.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is set
    // before each lookup, so at the jump it still holds the ID that was not found: if
    // nickNameInput is absent, id equals R.id.nickNameInput at the break and the exception names
    // that resource.
    missingId: {
      id = R.id.addAvartTxt;
      // findChildViewById is generic, so the declared type acts as a cast: a view with this ID but
      // of another class throws ClassCastException instead of reaching the null check.
      TextView addAvartTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAvartTxt == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaInput;
      TextView areaInput = ViewBindings.findChildViewById(rootView, id);
      if (areaInput == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.femaleCheck;
      ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.femaleFrame;
      LinearLayout femaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (femaleFrame == null) {
        break missingId;
      }

      id = R.id.gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.headPic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightInput;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      LinearLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.maleCheck;
      ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.maleFrame;
      LinearLayout maleFrame = ViewBindings.findChildViewById(rootView, id);
      if (maleFrame == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameInput;
      EditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // Looked up as a plain View because it is handed to SublayoutTitleBarBinding.bind, which
      // resolves the title bar's own children; that call runs before the weight and weightInput
      // lookups, so anything it throws comes first.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      SublayoutTitleBarBinding binding_titlebarFrame = SublayoutTitleBarBinding.bind(titlebarFrame);

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightInput;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast happens here, after all
      // child checks, and the arguments must keep the constructor's order, since many adjacent
      // parameters share a type and a swap would still compile.
      return new ActivityMyInfoBinding((RelativeLayout) rootView, addAvartTxt, area, areaInput,
          arrow, country, countryFrame, countryName, femaleCheck, femaleFrame, gap, headPic, height,
          heightInput, mainFrame, maleCheck, maleFrame, nickName, nickNameInput, submit,
          binding_titlebarFrame, weight, weightInput);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
