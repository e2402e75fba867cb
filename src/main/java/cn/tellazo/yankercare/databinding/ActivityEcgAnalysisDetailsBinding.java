/*
 * Binds the ECG analysis details layout: a RelativeLayout root holding a LinearLayout, two
 * separate ScrollViews and a PDFView. Both inflate overloads end in bind. bind resolves the four
 * children by id in a fixed order and throws, naming the first one absent. On success, every
 * public field refers to a view of the tree passed in.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.wdeo3601.pdfview.PDFView;

public final class ActivityEcgAnalysisDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idEcgLine;

  /**
   * The two ScrollView fields come from two different ids, id_scrollview and scrollView, and both
   * must be present for bind to succeed.
   */
  @NonNull
  public final ScrollView idScrollview;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityEcgAnalysisDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idEcgLine, @NonNull ScrollView idScrollview, @NonNull PDFView pdfView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.idEcgLine = idEcgLine;
    this.idScrollview = idScrollview;
    this.pdfView = pdfView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecg_analysis_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgAnalysisDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Snake-case ids map to camelCase fields: id_ecg_line to idEcgLine and id_scrollview to
      // idScrollview. Lookup runs id_ecg_line, id_scrollview, pdfView, then scrollView.
      id = R.id.id_ecg_line;
      LinearLayout idEcgLine = ViewBindings.findChildViewById(rootView, id);
      if (idEcgLine == null) {
        break missingId;
      }

      id = R.id.id_scrollview;
      ScrollView idScrollview = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityEcgAnalysisDetailsBinding((RelativeLayout) rootView, idEcgLine,
          idScrollview, pdfView, scrollView);
    }
    // The message uses the package:id/name form of the first missing id. If pdfView and scrollView
    // are both absent, it names pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
