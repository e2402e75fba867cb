/*
 * Binds the activity_language_setting layout, which holds one set of views per language: a
 * RelativeLayout frame, a status TextView and a flag ImageView. inflate builds the tree and defers
 * to bind. bind finds nine children by id and either returns a binding with all of them or throws,
 * naming the first one absent. The LinearLayout root stays private behind getRoot, while the child
 * views are public final fields assigned once.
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

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chineseFrame;

  @NonNull
  public final TextView chineseStatus;

  @NonNull
  public final RelativeLayout englishFrame;

  @NonNull
  public final TextView englishStatus;

  @NonNull
  public final ImageView flagChinese;

  @NonNull
  public final ImageView flagEnglish;

  @NonNull
  public final ImageView flagSpanish;

  @NonNull
  public final RelativeLayout spanishFrame;

  @NonNull
  public final TextView spanishStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chineseFrame, @NonNull TextView chineseStatus,
      @NonNull RelativeLayout englishFrame, @NonNull TextView englishStatus,
      @NonNull ImageView flagChinese, @NonNull ImageView flagEnglish,
      @NonNull ImageView flagSpanish, @NonNull RelativeLayout spanishFrame,
      @NonNull TextView spanishStatus) {
    this.rootView = rootView;
    this.chineseFrame = chineseFrame;
    this.chineseStatus = chineseStatus;
    this.englishFrame = englishFrame;
    this.englishStatus = englishStatus;
    this.flagChinese = flagChinese;
    this.flagEnglish = flagEnglish;
    this.flagSpanish = flagSpanish;
    this.spanishFrame = spanishFrame;
    this.spanishStatus = spanishStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is not attached to anything and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. Attaching is a
    // separate addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that turned out missing.
    int id;
    // Checks run in alphabetical order of field name. So if flagChinese and spanishFrame were both
    // missing, the exception would name flagChinese.
    missingId: {
      id = R.id.chineseFrame;
      RelativeLayout chineseFrame = ViewBindings.findChildViewById(rootView, id);
      if (chineseFrame == null) {
        break missingId;
      }

      id = R.id.chineseStatus;
      TextView chineseStatus = ViewBindings.findChildViewById(rootView, id);
      if (chineseStatus == null) {
        break missingId;
      }

      id = R.id.englishFrame;
      RelativeLayout englishFrame = ViewBindings.findChildViewById(rootView, id);
      if (englishFrame == null) {
        break missingId;
      }

      id = R.id.englishStatus;
      TextView englishStatus = ViewBindings.findChildViewById(rootView, id);
      if (englishStatus == null) {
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

      id = R.id.spanishFrame;
      RelativeLayout spanishFrame = ViewBindings.findChildViewById(rootView, id);
      if (spanishFrame == null) {
        break missingId;
      }

      id = R.id.spanishStatus;
      TextView spanishStatus = ViewBindings.findChildViewById(rootView, id);
      if (spanishStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. Several arguments share a type, so a swapped
      // pair here would still compile yet bind the wrong views.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, chineseFrame,
          chineseStatus, englishFrame, englishStatus, flagChinese, flagEnglish, flagSpanish,
          spanishFrame, spanishStatus);
    }
    // Turns the numeric id left by the failed check into its resource name. The message then
    // reads, for example, <package>:id/spanishStatus instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
