/*
 * Binds the PDF-display dialog layout, a LinearLayout root with a mainFrame RoundLayout, a no
 * TextView and a PDFView from the barteksc pdfviewer library. inflate hands the root to bind,
 * which finds the three views or throws, and the binding then exposes them for the caller to load
 * a document and wire the button.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.github.barteksc.pdfviewer.PDFView;

public final class LayoutPdfShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView noBtn;

  /**
   * The PDFView starts empty; opening a document on it is up to the code holding the binding.
   */
  @NonNull
  public final PDFView pdfView;

  private LayoutPdfShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLayout mainFrame, @NonNull TextView noBtn, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are created and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced-false attach lets parent shape the root's layout parameters only, and addView runs
    // just when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdf_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfShowDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run mainFrame, noBtn, pdfView; if noBtn is missing, pdfView is never searched and
    // noBtn is reported.
    missingId: {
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

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPdfShowDialogBinding((LinearLayout) rootView, mainFrame, noBtn, pdfView);
    }
    // id holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
