/*
 * Binds the mz_scopecards_distribute_cards_beneficiary_screen layout, whose root is a
 * LinearLayout, to fourteen typed fields. These cover a toolbar, a progress bar, custom info
 * views, a household spinner, inner LinearLayouts, a witnesses RecyclerView, Material buttons and
 * a nested LayoutPhotoMatchChipBinding. This class has no one-argument inflate; callers use the
 * three-argument inflate, inflateDistributeCards, or bind on an existing tree. bind checks
 * fourteen ids in field order and wraps the photoMatchLayout view in its own binding. It throws
 * NullPointerException naming the first id that yields nothing.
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

/** View binding of layout mz_scopecards_distribute_cards_beneficiary_screen. */
public final class MzScopecardsDistributeCardsBeneficiaryScreenBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot and the cast in bind both use that type rather
   * than ConstraintLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInformation;

  @NonNull
  public final android.widget.TextView scanQRTitle;

  @NonNull
  public final android.widget.LinearLayout selectBeneficiaryLayout;

  @NonNull
  public final android.widget.Spinner householdSpinner;

  @NonNull
  public final com.google.android.material.button.MaterialButton scanCardLayout;

  @NonNull
  public final android.widget.LinearLayout cardScannedLayout;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView distributedCardInfo;

  /**
   * A binding object, not a view: bind creates it from the view found under id photoMatchLayout.
   */
  @NonNull
  public final LayoutPhotoMatchChipBinding photoMatchLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView witnessesRecyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton distributeBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  /**
   * A public fifteen-argument constructor that stores each argument as given, so only bind ensures
   * that all of them are non-null and come from one tree.
   */
  public MzScopecardsDistributeCardsBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInformation, @NonNull android.widget.TextView scanQRTitle, @NonNull android.widget.LinearLayout selectBeneficiaryLayout, @NonNull android.widget.Spinner householdSpinner, @NonNull com.google.android.material.button.MaterialButton scanCardLayout, @NonNull android.widget.LinearLayout cardScannedLayout, @NonNull pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo, @NonNull pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView distributedCardInfo, @NonNull LayoutPhotoMatchChipBinding photoMatchLayout, @NonNull androidx.recyclerview.widget.RecyclerView witnessesRecyclerView, @NonNull com.google.android.material.button.MaterialButton distributeBtn, @NonNull com.google.android.material.button.MaterialButton cancelBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.beneficiaryInformation = beneficiaryInformation;
    this.scanQRTitle = scanQRTitle;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.householdSpinner = householdSpinner;
    this.scanCardLayout = scanCardLayout;
    this.cardScannedLayout = cardScannedLayout;
    this.cardInfo = cardInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.photoMatchLayout = photoMatchLayout;
    this.witnessesRecyclerView = witnessesRecyclerView;
    this.distributeBtn = distributeBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzScopecardsDistributeCardsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the returned view is the layout's LinearLayout root,
    // which bind then casts. Attaching happens through addView only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mz_scopecards_distribute_cards_beneficiary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the screen unattached, under the name the beneficiary screen calls. */
  @NonNull
  public static MzScopecardsDistributeCardsBeneficiaryScreenBinding inflateDistributeCards(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes attachToParent false, so the returned root is never added to parent even when one is
    // given; parent only supplies layout params for inflation.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MzScopecardsDistributeCardsBeneficiaryScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the labeled block names the first absent
    // view of the fourteen, checked from toolbar down to cancelBtn.
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInformation;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInformation == null) {
        break missingId;
      }

      id = R.id.scanQRTitle;
      android.widget.TextView scanQRTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanQRTitle == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      android.widget.LinearLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.householdSpinner;
      android.widget.Spinner householdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (householdSpinner == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      // The view under id scanCardLayout is typed as MaterialButton. The generic lookup is cast at
      // this assignment, so a different widget type there throws ClassCastException rather than
      // taking the missing-id path.
      com.google.android.material.button.MaterialButton scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      android.widget.LinearLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.distributedCardInfo;
      pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView distributedCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      id = R.id.photoMatchLayout;
      // Fetched as a plain View, because the next line wraps it in LayoutPhotoMatchChipBinding
      // rather than storing the view.
      View photoMatchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (photoMatchLayoutView == null) {
        break missingId;
      }
      // This nested bind runs before the last three lookups with no catch around it, so an
      // exception from it escapes directly and the missing-id message below is not built.
      LayoutPhotoMatchChipBinding photoMatchLayout = LayoutPhotoMatchChipBinding.bind(photoMatchLayoutView);

      id = R.id.witnessesRecyclerView;
      androidx.recyclerview.widget.RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      com.google.android.material.button.MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned a view; the cast requires the layout's top
      // element to be a LinearLayout.
      return new MzScopecardsDistributeCardsBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, beneficiaryInformation, scanQRTitle, selectBeneficiaryLayout, householdSpinner, scanCardLayout, cardScannedLayout, cardInfo, distributedCardInfo, photoMatchLayout, witnessesRecyclerView, distributeBtn, cancelBtn);
    }
    // For instance, if the household spinner is absent, the break leaves id at
    // R.id.householdSpinner, and the message names that resource even when later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
