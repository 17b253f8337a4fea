/*
 * Binds the zw_card_verification_screen layout, resolving seven children: a toolbar, two custom
 * info views, a nested ConstraintLayout, a RecyclerView, a cancel button and a ProgressBar.
 * inflate creates the view tree and delegates to bind. bind performs the lookups in declaration
 * order, throws on the first missing id and otherwise returns a binding whose public fields
 * reference those views.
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

/** View binding of layout zw_card_verification_screen. */
public final class ZwCardVerificationScreenBinding implements ViewBinding {
  /**
   * Private root ConstraintLayout, returned by getRoot; scanCardLayout is a separate nested view
   * of the same class.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scanCardLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView witnessesRecyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Parameters must follow the order bind uses; beneficiaryInfo and cardInfoView are different
   * custom classes, so swapping them fails to compile, but scanCardLayout and rootView share a
   * type and would not.
   */
  public ZwCardVerificationScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView, @NonNull androidx.constraintlayout.widget.ConstraintLayout scanCardLayout, @NonNull androidx.recyclerview.widget.RecyclerView witnessesRecyclerView, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cardInfoView = cardInfoView;
    this.scanCardLayout = scanCardLayout;
    this.witnessesRecyclerView = witnessesRecyclerView;
    this.cancelBtn = cancelBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwCardVerificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there is no attachment and no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwCardVerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attachToParent decides separately
    // whether addView runs, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.zw_card_verification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwCardVerificationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the shared failure path knows which view was
    // missing; if cardInfoView is absent, the exception names cardInfoView and the last four
    // lookups are skipped.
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

      id = R.id.cardInfoView;
      // Because the lookup is generic, a view with this id that is not a CardInfoView throws
      // ClassCastException on assignment instead of reaching the null check.
      pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      androidx.constraintlayout.widget.ConstraintLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.witnessesRecyclerView;
      androidx.recyclerview.widget.RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root cast needs the top view to be a
      // ConstraintLayout.
      return new ZwCardVerificationScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, beneficiaryInfo, cardInfoView, scanCardLayout, witnessesRecyclerView, cancelBtn, progressBar);
    }
    // Builds the failure message from the resource name of the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
