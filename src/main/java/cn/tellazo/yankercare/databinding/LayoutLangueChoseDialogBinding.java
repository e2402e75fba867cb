/*
 * Binds the language-choice dialog layout, a RelativeLayout root with fifteen required
 * descendants. Three language names each appear in a flag ImageView, a language RoundLayout and a
 * status ImageView, giving three parallel sets of three views. Alongside them are the close, ok
 * and no controls, a title, a line TextView and a mainFrame RoundLayout. inflate hands the
 * inflated root to bind, which finds every view or throws, then passes them all to the private
 * constructor in a fixed order.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutLangueChoseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All fields are final and set once in the constructor; rebinding means calling bind again and
   * getting a new object.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView flagChinese;

  @NonNull
  public final ImageView flagEnglish;

  @NonNull
  public final ImageView flagSpanish;

  /**
   * RoundLayout comes from an external widget package and must be on the classpath for this class
   * to load.
   */
  @NonNull
  public final RoundLayout languageChinese;

  @NonNull
  public final RoundLayout languageEnglish;

  @NonNull
  public final RoundLayout languageSpanish;

  /**
   * line is a TextView here even though it may be drawn as a divider; code that casts it to
   * another type fails.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView statusChinese;

  @NonNull
  public final ImageView statusEnglish;

  @NonNull
  public final ImageView statusSpanish;

  @NonNull
  public final TextView title;

  /**
   * Each parameter is assigned to the field of the same name, so the argument order in bind must
   * match this signature exactly. Swapping two same-typed views, such as okBtn and noBtn, compiles
   * but binds the wrong widgets.
   */
  private LayoutLangueChoseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView flagChinese, @NonNull ImageView flagEnglish,
      @NonNull ImageView flagSpanish, @NonNull RoundLayout languageChinese,
      @NonNull RoundLayout languageEnglish, @NonNull RoundLayout languageSpanish,
      @NonNull TextView line, @NonNull RoundLayout mainFrame, @NonNull TextView noBtn,
      @NonNull TextView okBtn, @NonNull ImageView statusChinese, @NonNull ImageView statusEnglish,
      @NonNull ImageView statusSpanish, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.flagChinese = flagChinese;
    this.flagEnglish = flagEnglish;
    this.flagSpanish = flagSpanish;
    this.languageChinese = languageChinese;
    this.languageEnglish = languageEnglish;
    this.languageSpanish = languageSpanish;
    this.line = line;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.statusChinese = statusChinese;
    this.statusEnglish = statusEnglish;
    this.statusSpanish = statusSpanish;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangueChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLangueChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and the root is added by hand below when
    // attachToParent is true. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_langue_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLangueChoseDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // findChildViewById is generic, so the view's class is checked only when the result is
    // assigned. A view with one of these IDs but of another class throws ClassCastException at
    // that assignment, not the missing-view exception.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.flagChinese;
      ImageView flagChinese = ViewBindings.findChildViewById(rootView, id);
      if (flagChinese == null) {
        break missingId;
      }

      id = R.id.flagEnglish;
      ImageView flagEnglish = ViewBindings.findChildViewById(rootView, id);
      if (flagEnglish == null) {
        break missingId;
      }

      id = R.id.flagSpanish;
      ImageView flagSpanish = ViewBindings.findChildViewById(rootView, id);
      if (flagSpanish == null) {
        break missingId;
      }

      id = R.id.languageChinese;
      // The three language frames are looked up in alphabetical order, Chinese, English, Spanish,
      // matching the flag and status sets.
      RoundLayout languageChinese = ViewBindings.findChildViewById(rootView, id);
      if (languageChinese == null) {
        break missingId;
      }

      id = R.id.languageEnglish;
      RoundLayout languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.languageSpanish;
      RoundLayout languageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (languageSpanish == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.statusChinese;
      ImageView statusChinese = ViewBindings.findChildViewById(rootView, id);
      if (statusChinese == null) {
        break missingId;
      }

      id = R.id.statusEnglish;
      ImageView statusEnglish = ViewBindings.findChildViewById(rootView, id);
      if (statusEnglish == null) {
        break missingId;
      }

      id = R.id.statusSpanish;
      ImageView statusSpanish = ViewBindings.findChildViewById(rootView, id);
      if (statusSpanish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view is of another class throws
      // ClassCastException here.
      return new LayoutLangueChoseDialogBinding((RelativeLayout) rootView, closeBtn, flagChinese,
          flagEnglish, flagSpanish, languageChinese, languageEnglish, languageSpanish, line,
          mainFrame, noBtn, okBtn, statusChinese, statusEnglish, statusSpanish, title);
    }
    // Reached only through a break, when id names the view that was not found, for example
    // R.id.mainFrame if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
