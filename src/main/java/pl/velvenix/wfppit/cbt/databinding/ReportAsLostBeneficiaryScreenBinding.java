/*
 * Binds the report_as_lost_beneficiary_screen layout to typed fields for its beneficiary info,
 * bottom button row, cancel and report buttons, lost items list, progress bar and toolbar. Types
 * are written fully qualified rather than imported, which changes nothing at run time. With a
 * private constructor, instances come only from inflate or bind, and inflate ends in bind. bind
 * checks the seven children in a fixed order and throws on the first one it cannot find, so every
 * instance holds all of them.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout report_as_lost_beneficiary_screen. */
public final class ReportAsLostBeneficiaryScreenBinding implements ViewBinding {
  /**
   * The root is returned by getRoot; bind casts the view it receives to ConstraintLayout to fill
   * this field.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.LinearLayout bottomButtons;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter; this
   * binding only holds the reference.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lostItemsRecyclerView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton reportBtn;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Private, so no instance can exist with a view that bind did not find.
   */
  private ReportAsLostBeneficiaryScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.LinearLayout bottomButtons, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull androidx.recyclerview.widget.RecyclerView lostItemsRecyclerView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.button.MaterialButton reportBtn, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.bottomButtons = bottomButtons;
    this.cancelBtn = cancelBtn;
    this.lostItemsRecyclerView = lostItemsRecyclerView;
    this.progressBar = progressBar;
    this.reportBtn = reportBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAsLostBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAsLostBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached; addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.report_as_lost_beneficiary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAsLostBeneficiaryScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labelled block is left early it still identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      android.widget.LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.lostItemsRecyclerView;
      androidx.recyclerview.widget.RecyclerView lostItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      com.google.android.material.button.MaterialButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ReportAsLostBeneficiaryScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, beneficiaryInfo, bottomButtons, cancelBtn, lostItemsRecyclerView, progressBar, reportBtn, toolbar);
    }
    // The message gives the resource name in package:id/entry form; for example, a missing
    // lostItemsRecyclerView is reported as :id/lostItemsRecyclerView after its package, and only
    // the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
