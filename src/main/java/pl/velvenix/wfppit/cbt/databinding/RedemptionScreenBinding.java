/*
 * Binds the redemption_screen layout to typed fields for its toolbar, beneficiary info view,
 * voucher area, three ConstraintLayout Groups, matched voucher number text, progress bar and
 * cancel and redeem buttons. The private constructor leaves inflate and bind as the only ways to
 * get an instance, and inflate ends in bind. bind finds the ten children by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so every instance holds
 * all of its views.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout redemption_screen. */
public final class RedemptionScreenBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot, distinct from voucherLayout, which is a ConstraintLayout
   * found further down the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  /**
   * A nested ConstraintLayout found by its own id; it is not the root even though it has the same
   * type.
   */
  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * scanCardGroup, voucherMatchedGroup and btnsGroup are ConstraintLayout Groups, so setting the
   * visibility of one changes every view it references together.
   */
  @NonNull
  public final Group scanCardGroup;

  @NonNull
  public final Group voucherMatchedGroup;

  @NonNull
  public final TextView matchedVoucherNumber;

  @NonNull
  public final Group btnsGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton redeemBtn;

  /**
   * Private: only bind calls this, after checking that each view was found.
   */
  private RedemptionScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull ConstraintLayout voucherLayout, @NonNull Group scanCardGroup, @NonNull Group voucherMatchedGroup, @NonNull TextView matchedVoucherNumber, @NonNull Group btnsGroup, @NonNull ProgressBar progressBar, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton redeemBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.voucherLayout = voucherLayout;
    this.scanCardGroup = scanCardGroup;
    this.voucherMatchedGroup = voucherMatchedGroup;
    this.matchedVoucherNumber = matchedVoucherNumber;
    this.btnsGroup = btnsGroup;
    this.progressBar = progressBar;
    this.cancelBtn = cancelBtn;
    this.redeemBtn = redeemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; when attachToParent is true, addView attaches it,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.redemption_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionScreenBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block when a view is missing, which
    // is how the message names it.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      ConstraintLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.scanCardGroup;
      Group scanCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanCardGroup == null) {
        break missingId;
      }

      id = R.id.voucherMatchedGroup;
      Group voucherMatchedGroup = ViewBindings.findChildViewById(rootView, id);
      if (voucherMatchedGroup == null) {
        break missingId;
      }

      id = R.id.matchedVoucherNumber;
      TextView matchedVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (matchedVoucherNumber == null) {
        break missingId;
      }

      id = R.id.btnsGroup;
      Group btnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnsGroup == null) {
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

      id = R.id.redeemBtn;
      MaterialButton redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new RedemptionScreenBinding((ConstraintLayout) rootView, toolbar, beneficiaryInfo, voucherLayout, scanCardGroup, voucherMatchedGroup, matchedVoucherNumber, btnsGroup, progressBar, cancelBtn, redeemBtn);
    }
    // Converts the numeric id into its package:id/entry resource name; for example, if btnsGroup
    // is absent, the message ends in :id/btnsGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
