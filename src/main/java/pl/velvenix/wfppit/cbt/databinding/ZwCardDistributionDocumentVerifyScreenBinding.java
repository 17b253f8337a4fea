/*
 * Binds the zw_card_distribution_document_verify_screen layout, resolving seven named children,
 * including a nested ConstraintLayout, two TextViews, an edit MaterialButton and a ProgressBar.
 * inflate produces the root and hands it to bind. bind checks each id in sequence, throws
 * NullPointerException naming the first one that is absent, and otherwise builds an object whose
 * public final fields point at the found views.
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

/** View binding of layout zw_card_distribution_document_verify_screen. */
public final class ZwCardDistributionDocumentVerifyScreenBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout, distinct from the nested verifyIdLayout field of the
   * same type; only this one comes back from getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.TextView idType;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout verifyIdLayout;

  @NonNull
  public final android.widget.TextView verifyIdType;

  @NonNull
  public final com.google.android.material.button.MaterialButton editIdBtn;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * idType and verifyIdType are both TextViews and sit in different positions, so the argument
   * order, not the type, decides which field receives which view.
   */
  public ZwCardDistributionDocumentVerifyScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.TextView idType, @NonNull androidx.constraintlayout.widget.ConstraintLayout verifyIdLayout, @NonNull android.widget.TextView verifyIdType, @NonNull com.google.android.material.button.MaterialButton editIdBtn, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.idType = idType;
    this.verifyIdLayout = verifyIdLayout;
    this.verifyIdType = verifyIdType;
    this.editIdBtn = editIdBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwCardDistributionDocumentVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwCardDistributionDocumentVerifyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout parameters only; attaching happens separately
    // below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.zw_card_distribution_document_verify_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwCardDistributionDocumentVerifyScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups one exit path; id always holds the identifier
    // currently being checked, so if editIdBtn is missing, the message names editIdBtn and
    // progressBar is never looked up.
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.idType;
      android.widget.TextView idType = ViewBindings.findChildViewById(rootView, id);
      if (idType == null) {
        break missingId;
      }

      id = R.id.verifyIdLayout;
      // This lookup is scoped to the children of rootView, so it finds the nested layout and not
      // the root, even though both are ConstraintLayouts.
      androidx.constraintlayout.widget.ConstraintLayout verifyIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdLayout == null) {
        break missingId;
      }

      id = R.id.verifyIdType;
      android.widget.TextView verifyIdType = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdType == null) {
        break missingId;
      }

      id = R.id.editIdBtn;
      com.google.android.material.button.MaterialButton editIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (editIdBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only after all lookups succeed; the root cast fails with ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ZwCardDistributionDocumentVerifyScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, beneficiaryInfo, idType, verifyIdLayout, verifyIdType, editIdBtn, progressBar);
    }
    // Maps the remembered id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
