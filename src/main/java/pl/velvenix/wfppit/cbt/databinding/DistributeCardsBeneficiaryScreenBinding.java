/*
 * Gives typed access to the views of the distribute_cards_beneficiary_screen layout, which has a
 * LinearLayout as its root. The inflate overloads produce the view tree and pass it to bind. bind
 * looks up fourteen required children in order and wraps the included photo-match layout in its
 * own nested binding. The result is either a binding with every field filled or a
 * NullPointerException naming the first id that could not be found. Callers reach the included
 * layout's inner views through photoMatchLayout rather than through fields of this class.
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

/** View binding of layout distribute_cards_beneficiary_screen. */
public final class DistributeCardsBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.TextView noteTitle;

  @NonNull
  public final android.widget.LinearLayout selectBeneficiaryLayout;

  @NonNull
  public final android.widget.Spinner beneficiarySpinner;

  @NonNull
  public final android.widget.LinearLayout scanCardLayout;

  /**
   * Uses the same R.id.cameraScanButton name as the scanner screen binding, but each bind resolves
   * it only within its own root.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton cameraScanButton;

  @NonNull
  public final android.widget.LinearLayout cardScannedLayout;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView distributedCardInfo;

  /**
   * A nested binding for an included layout rather than a plain view; its own fields expose the
   * views inside the include.
   */
  @NonNull
  public final LayoutPhotoMatchChipBinding photoMatchLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView witnessesRecyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton distributeBtn;

  /**
   * Stores already-found views, including the nested photo-match binding, without checks; bind is
   * the path that guarantees all fourteen exist.
   */
  public DistributeCardsBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.TextView noteTitle, @NonNull android.widget.LinearLayout selectBeneficiaryLayout, @NonNull android.widget.Spinner beneficiarySpinner, @NonNull android.widget.LinearLayout scanCardLayout, @NonNull com.google.android.material.button.MaterialButton cameraScanButton, @NonNull android.widget.LinearLayout cardScannedLayout, @NonNull pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo, @NonNull pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView distributedCardInfo, @NonNull LayoutPhotoMatchChipBinding photoMatchLayout, @NonNull androidx.recyclerview.widget.RecyclerView witnessesRecyclerView, @NonNull com.google.android.material.button.MaterialButton distributeBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.noteTitle = noteTitle;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.beneficiarySpinner = beneficiarySpinner;
    this.scanCardLayout = scanCardLayout;
    this.cameraScanButton = cameraScanButton;
    this.cardScannedLayout = cardScannedLayout;
    this.cardInfo = cardInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.photoMatchLayout = photoMatchLayout;
    this.witnessesRecyclerView = witnessesRecyclerView;
    this.distributeBtn = distributeBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributeCardsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributeCardsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; a non-null parent only contributes
    // layout params at this point.
    View root = inflater.inflate(R.layout.distribute_cards_beneficiary_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the single-argument overload always
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributeCardsBeneficiaryScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, from toolbar to distributeBtn; the first null breaks out
    // with id still set to that view's id.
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

      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      android.widget.TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      android.widget.LinearLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.beneficiarySpinner;
      android.widget.Spinner beneficiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarySpinner == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      android.widget.LinearLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.cameraScanButton;
      com.google.android.material.button.MaterialButton cameraScanButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanButton == null) {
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
      // The include's root is looked up as a plain View because only its presence is checked here;
      // its type and inner views are left to the nested binding.
      View photoMatchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (photoMatchLayoutView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception LayoutPhotoMatchChipBinding.bind
      // throws propagates straight out of this method, not through the missingId path.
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

      // Reached only when all fourteen lookups succeed; the root cast to LinearLayout is the last
      // thing that can fail.
      return new DistributeCardsBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, beneficiaryInfo, noteTitle, selectBeneficiaryLayout, beneficiarySpinner, scanCardLayout, cameraScanButton, cardScannedLayout, cardInfo, distributedCardInfo, photoMatchLayout, witnessesRecyclerView, distributeBtn);
    }
    // Reached only by a break: when cardInfo is the first absent view, the message ends with
    // id/cardInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
