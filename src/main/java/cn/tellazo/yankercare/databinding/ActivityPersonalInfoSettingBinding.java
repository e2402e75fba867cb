/*
 * Wraps the personal-info-setting layout so callers reach its five child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout, which then delegates to
 * bind, or pass an existing root straight to bind. bind resolves every child by id and constructs
 * the holder only if all of them are found. The root must be a LinearLayout, since bind casts it,
 * and a missing child fails fast with the resource name of the first absent id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityPersonalInfoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout rightFrame;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView unit;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only views that
   * passed their null checks.
   */
  private ActivityPersonalInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearBtn, @NonNull EditText input, @NonNull LinearLayout rightFrame,
      @NonNull TextView submit, @NonNull TextView unit) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.input = input;
    this.rightFrame = rightFrame;
    this.submit = submit;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching is left
    // false here and done by hand below, so bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_personal_info_setting, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      LinearLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ActivityPersonalInfoSettingBinding((LinearLayout) rootView, clearBtn, input,
          rightFrame, submit, unit);
    }
    // Reached only through a break. For example, if clearBtn is absent, id still holds
    // R.id.clearBtn and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
