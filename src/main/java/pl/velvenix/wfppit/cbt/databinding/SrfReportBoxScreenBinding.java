/*
 * Binds the ten views of srf_report_box_screen under a ConstraintLayout root: a toolbar and title,
 * a BoxDetailsView, three text fields, an editable description, a progress bar and cancel and
 * report buttons. The constructor is private, so instances come only from bind, which inflate
 * calls on the newly inflated root. bind resolves the IDs in field order and creates the binding
 * once all ten are present. The first one that is absent ends bind with a NullPointerException
 * that carries that resource name.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_report_box_screen. */
public final class SrfReportBoxScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final TextView boxCardType;

  @NonNull
  public final TextView numberOfValue;

  @NonNull
  public final TextView boxDate;

  /**
   * An EditText, so this field is the only view here meant to take typed input.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton reportBtn;

  /**
   * Private, so every instance has passed all ten lookups in bind.
   */
  private SrfReportBoxScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull BoxDetailsView boxDetails, @NonNull TextView boxCardType, @NonNull TextView numberOfValue, @NonNull TextView boxDate, @NonNull EditText description, @NonNull ProgressBar progressBar, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton reportBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.boxDetails = boxDetails;
    this.boxCardType = boxCardType;
    this.numberOfValue = numberOfValue;
    this.boxDate = boxDate;
    this.description = description;
    this.progressBar = progressBar;
    this.cancelBtn = cancelBtn;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfReportBoxScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfReportBoxScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. parent must be
    // non-null when attachToParent is true, because it is attached to below.
    View root = inflater.inflate(R.layout.srf_report_box_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfReportBoxScreenBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in field order. If boxDate and reportBtn are both missing, the error names
    // boxDate, the sixth lookup, because the search stops at the first null.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.boxCardType;
      TextView boxCardType = ViewBindings.findChildViewById(rootView, id);
      if (boxCardType == null) {
        break missingId;
      }

      id = R.id.numberOfValue;
      TextView numberOfValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfValue == null) {
        break missingId;
      }

      id = R.id.boxDate;
      TextView boxDate = ViewBindings.findChildViewById(rootView, id);
      if (boxDate == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      MaterialButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // a ClassCastException.
      return new SrfReportBoxScreenBinding((ConstraintLayout) rootView, toolbar, toolbarTitle, boxDetails, boxCardType, numberOfValue, boxDate, description, progressBar, cancelBtn, reportBtn);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
