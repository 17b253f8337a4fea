/*
 * Inflates the personal-ID beneficiary screen without attaching it and returns a binding that
 * holds typed references to its views. inflate looks up each required child by id in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out to code that turns the
 * remembered id into its resource name and throws. Several looked-up views must be present but are
 * not kept, and the photo-match include is wrapped in its own nested binding rather than stored as
 * a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.velvenix.wfppit.cbt.databinding.LayoutPhotoMatchBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/**
 * Instances come either from inflate, which verifies every child, or from the public constructor,
 * which stores what it is given without any checks.
 */
public final class PersonalIdBeneficiaryBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardInfoView cardInfo;

  @NonNull
  public final ConstraintLayout cardScannedLayout;

  @NonNull
  public final MaterialButton distributeBtn;

  /**
   * A nested binding over the included photo-match layout, created by
   * LayoutPhotoMatchBinding.bind, not the included view itself.
   */
  @NonNull
  public final LayoutPhotoMatchBinding photoMatchLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout scanCardLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView witnessesRecyclerView;

  /**
   * Performs no lookups or null checks; rootView is kept as root and distributeButton as
   * distributeBtn.
   */
  public PersonalIdBeneficiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MaterialButton cancelButton,
      @NonNull CardInfoView cardInfo, @NonNull ConstraintLayout cardScannedLayout,
      @NonNull MaterialButton distributeButton, @NonNull LayoutPhotoMatchBinding photoMatchLayout,
      @NonNull LinearProgressIndicator progressBar, @NonNull ConstraintLayout scanCardLayout,
      @NonNull Toolbar toolbar, @NonNull RecyclerView witnessesRecyclerView) {
    this.root = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.cardInfo = cardInfo;
    this.cardScannedLayout = cardScannedLayout;
    this.distributeBtn = distributeButton;
    this.photoMatchLayout = photoMatchLayout;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.toolbar = toolbar;
    this.witnessesRecyclerView = witnessesRecyclerView;
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from it. parent may be
   * null, and the root is never added to it, so the caller must attach binding.root itself.
   */
  @NonNull
  public static PersonalIdBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ne_personalid_beneficiary_screen, parent, false);
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    // Each failed check does break missingId, skipping every later lookup and the return while id
    // still holds the id that failed. For example, if cardInfo is absent, id is R.id.cardInfo when
    // the throw below runs, after beneficiaryInfo and cancelBtn were already found.
    missingId: {
      // Required although never stored: the layout must contain this barrier, and also
      // cardLayoutsBarrier, cardMatched, distributedCardInfo, textView2 and toolbarTitle below, or
      // inflate throws.
      id = R.id.additionalInfoBarrier;
      Barrier additionalInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoBarrier == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardInfoView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardLayoutsBarrier;
      Barrier cardLayoutsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutsBarrier == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      ConstraintLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeButton = ViewBindings.findChildViewById(rootView, id);
      if (distributeButton == null) {
        break missingId;
      }

      id = R.id.distributedCardInfo;
      DistributedCardInfoView distributedCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      id = R.id.photoMatchLayout;
      // Looked up as a plain View because the included layout is handed to its own binding class
      // next.
      View photoMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoMatchLayout == null) {
        break missingId;
      }
      // bind receives the include's root, so the photoMatchLayout field ends up holding this
      // nested binding.
      LayoutPhotoMatchBinding binding_photoMatchLayout = LayoutPhotoMatchBinding.bind(photoMatchLayout);

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      ConstraintLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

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

      id = R.id.witnessesRecyclerView;
      RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with ClassCastException rather than with the missing-view message.
      return new PersonalIdBeneficiaryBinding((ConstraintLayout) rootView, beneficiaryInfo,
          cancelButton, cardInfo, cardScannedLayout, distributeButton, binding_photoMatchLayout,
          progressBar, scanCardLayout, toolbar, witnessesRecyclerView);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // full name in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
