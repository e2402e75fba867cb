/*
 * Exposes the five child views of the question-list layout through typed fields: a search input
 * with clear, search and service controls, and an icon. inflate produces the root and hands it to
 * bind. bind resolves each child by id in order and constructs the holder only if all succeed;
 * otherwise it throws with the first missing id. The root must be a LinearLayout.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout because that is how bind looks up R.id.clearBtn here. The personal-info
   * binding maps the same id to a TextView.
   */
  @NonNull
  public final LinearLayout clearBtn;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView serviceBtn;

  private ActivityQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clearBtn, @NonNull EditText input, @NonNull TextView searchBtn,
      @NonNull ImageView searchIcon, @NonNull TextView serviceBtn) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.input = input;
    this.searchBtn = searchBtn;
    this.searchIcon = searchIcon;
    this.serviceBtn = serviceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id unchanged, so the error path knows which view was absent. A
    // child with the right id but the wrong type instead throws ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.clearBtn;
      LinearLayout clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.serviceBtn;
      TextView serviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtn == null) {
        break missingId;
      }

      return new ActivityQuestionListBinding((LinearLayout) rootView, clearBtn, input, searchBtn,
          searchIcon, serviceBtn);
    }
    // For example, a layout lacking searchIcon passes the clearBtn, input and searchBtn lookups.
    // It then breaks with id equal to R.id.searchIcon, whose name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
