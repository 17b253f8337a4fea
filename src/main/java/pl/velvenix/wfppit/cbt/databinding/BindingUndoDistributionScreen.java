/*
 * Binds the undo-distribution layout, exposing these as public fields: beneficiary info, a card
 * area, distributed and undistributed labels, the toolbar, and the undo and cancel buttons.
 * Inflation and binding are split. inflate builds the view tree without letting the inflater
 * attach it, then passes the root to bind. bind resolves the seven child ids in field order and
 * throws at the first one it cannot find.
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

/** View binding of layout undo_distribution_screen. */
public final class BindingUndoDistributionScreen implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  /**
   * A nested ConstraintLayout found by id like the other children; it is a different view from the
   * root returned by getRoot.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  /**
   * distributedText and undistributedText are two separate views with separate ids, and bind
   * requires both to exist in the layout.
   */
  @NonNull
  public final android.widget.TextView distributedText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView undistributedText;

  @NonNull
  public final com.google.android.material.button.MaterialButton undoDistributionBtn;

  /**
   * Public, so other code may build a binding from views it already holds; only bind checks that
   * each view is present.
   */
  public BindingUndoDistributionScreen(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout, @NonNull android.widget.TextView distributedText, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView undistributedText, @NonNull com.google.android.material.button.MaterialButton undoDistributionBtn) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardLayout = cardLayout;
    this.distributedText = distributedText;
    this.toolbar = toolbar;
    this.undistributedText = undistributedText;
    this.undoDistributionBtn = undoDistributionBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingUndoDistributionScreen inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingUndoDistributionScreen inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root rather than the parent, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.undo_distribution_screen, parent, false);
    // The parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingUndoDistributionScreen bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all seven children, and the first null lookup jumps past the
    // return to the error path with id still set. For example, with beneficiaryInfo, cancelBtn and
    // cardLayout present but distributedText absent, the message names the distributedText id.
    missingId: {
      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      androidx.constraintlayout.widget.ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.distributedText;
      android.widget.TextView distributedText = ViewBindings.findChildViewById(rootView, id);
      if (distributedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.undistributedText;
      android.widget.TextView undistributedText = ViewBindings.findChildViewById(rootView, id);
      if (undistributedText == null) {
        break missingId;
      }

      id = R.id.undoDistributionBtn;
      com.google.android.material.button.MaterialButton undoDistributionBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoDistributionBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new BindingUndoDistributionScreen((androidx.constraintlayout.widget.ConstraintLayout) rootView, beneficiaryInfo, cancelBtn, cardLayout, distributedText, toolbar, undistributedText, undoDistributionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
