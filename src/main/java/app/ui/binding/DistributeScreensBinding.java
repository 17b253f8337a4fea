/*
 * Binds the views of two screens into one class: inflateScanner builds the scanner layout and
 * inflateDistributeCards the card distribution layout, and each passes its views to its own
 * constructor. Both factories inflate without attaching to the parent, fetch each required id in a
 * fixed order with c_2.p0, and on the first null leave a labeled block with id still naming that
 * view, then throw a NullPointerException with its resource name. Two nested parts are wrapped
 * before use: nfcScanLayout through NfcScanLayoutBinding.bind and photoMatchLayout through i7_2.b.
 * Because the fields are shared, their types are common supertypes and two are plain Object, so
 * callers must know which factory built the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import a3.c_2;
import com.google.android.gms.internal.mlkit_vision_barcode.i7_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import layouts.NfcScanLayoutBinding;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

// Holds the views of either the scanner screen or the card distribution screen;
// what each field refers to depends on the constructor used.
public final class DistributeScreensBinding {
  /**
   * Root of whichever layout was inflated; each factory casts it to ConstraintLayout before
   * storing it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomOrCardScannedLayout;

  public final MaterialButton cameraScanOrCancelBtn;

  public final TextView enterIdBtnOrCardMatched;

  public final MaterialButton nfcScanOrDistributeBtn;

  public final View cameraOverlayOrScanCardLayout;

  public final View cameraScanGroupOrSelectBeneficiaryLayout;

  /**
   * Typed View to cover the scanner's EditText and the card screen's Barrier; text calls need a
   * cast and are valid only on a scanner instance.
   */
  public final View codeInputOrCardLayoutsBarrier;

  public final View dividerOrBeneficiaryInfo;

  /**
   * Holds a ProgressBar for the scanner but a DistributedCardInfoView for the card screen; that
   * screen's progress indicator goes into scannerCloseBtnOrProgressBar instead.
   */
  public final View progressBarOrDistributedCardInfo;

  /**
   * For the scanner an ImageButton, for the card screen a LinearProgressIndicator.
   */
  public final View scannerCloseBtnOrProgressBar;

  public final View scannerProgressOrBeneficiarySpinner;

  public final View scanningMethodSwitchGroupOrToolbar;

  /**
   * Typed Object so it can hold the NfcScanLayoutBinding built by inflateScanner or the
   * CardInfoView from inflateDistributeCards; readers must cast to the one they expect, and a
   * wrong guess throws ClassCastException.
   */
  public final Object nfcScanLayoutOrCardInfo;

  /**
   * Also Object: a MaterialButton for the scanner, or the i7_2 wrapper of photoMatchLayout for the
   * card screen.
   */
  public final Object resumeScanBtnOrPhotoMatchLayout;

  public final TextView noteTitleOrSelectBeneficiaryLabel;

  public final TextView scannedCodeOrTextView;

  public final TextView troubleTitleOrTextView2;

  /**
   * MaterialButton is a TextView subclass, so both the scanner's okBtn and the card screen's
   * toolbarTitle fit here; button-only calls need a cast.
   */
  public final TextView okBtnOrToolbarTitle;

  /**
   * ViewGroup is the common type of the scanner's PreviewView and the card screen's RecyclerView.
   */
  public final ViewGroup viewFinderOrWitnessesList;

  /**
   * Scanner constructor: each parameter goes to the field whose first half matches its own name,
   * for example troubleTitle into troubleTitleOrTextView2.
   */
  public DistributeScreensBinding(ConstraintLayout rootView, ConstraintLayout bottomLayout,
      CameraOverlayView cameraOverlay, MaterialButton cameraScanBtn, Group cameraScanGroup,
      EditText codeInput, View divider1, TextView enterIdBtn, MaterialButton nfcScanBtn,
      NfcScanLayoutBinding nfcScanLayout, TextView noteTitle, MaterialButton okBtn,
      ProgressBar progressBar, MaterialButton resumeScanBtn, TextView scannedCode,
      ImageButton scannerCloseBtn, ProgressBar scannerProgress, Group scanningMethodSwitchGroup,
      TextView troubleTitle, PreviewView viewFinder) {
    this.rootView = rootView;
    this.bottomOrCardScannedLayout = bottomLayout;
    this.cameraOverlayOrScanCardLayout = cameraOverlay;
    this.cameraScanOrCancelBtn = cameraScanBtn;
    this.cameraScanGroupOrSelectBeneficiaryLayout = cameraScanGroup;
    this.codeInputOrCardLayoutsBarrier = codeInput;
    this.dividerOrBeneficiaryInfo = divider1;
    this.enterIdBtnOrCardMatched = enterIdBtn;
    this.nfcScanOrDistributeBtn = nfcScanBtn;
    this.nfcScanLayoutOrCardInfo = nfcScanLayout;
    this.noteTitleOrSelectBeneficiaryLabel = noteTitle;
    this.okBtnOrToolbarTitle = okBtn;
    this.progressBarOrDistributedCardInfo = progressBar;
    this.resumeScanBtnOrPhotoMatchLayout = resumeScanBtn;
    this.scannedCodeOrTextView = scannedCode;
    this.scannerCloseBtnOrProgressBar = scannerCloseBtn;
    this.scannerProgressOrBeneficiarySpinner = scannerProgress;
    this.scanningMethodSwitchGroupOrToolbar = scanningMethodSwitchGroup;
    this.troubleTitleOrTextView2 = troubleTitle;
    this.viewFinderOrWitnessesList = viewFinder;
  }

  /**
   * Card-screen constructor: each parameter takes the field whose second half matches it, which
   * puts progressBar into scannerCloseBtnOrProgressBar and distributedCardInfo into
   * progressBarOrDistributedCardInfo, so the field named progressBar does not hold this screen's
   * progress indicator.
   */
  public DistributeScreensBinding(ConstraintLayout rootView, BeneficiaryInfoView beneficiaryInfo,
      MaterialButton cancelBtn, CardInfoView cardInfo, Barrier cardLayoutsBarrier,
      TextView cardMatched, ConstraintLayout cardScannedLayout, MaterialButton distributeBtn,
      DistributedCardInfoView distributedCardInfo, i7_2 photoMatchLayout,
      LinearProgressIndicator progressBar, ConstraintLayout scanCardLayout,
      TextView selectBeneficiaryFromListLabel, ConstraintLayout selectBeneficiaryLayout,
      Spinner selectBeneficiarySpinner, TextView textView, TextView textView2, Toolbar toolbar,
      TextView toolbarTitle, RecyclerView witnessesRecyclerView) {
    this.rootView = rootView;
    this.dividerOrBeneficiaryInfo = beneficiaryInfo;
    this.cameraScanOrCancelBtn = cancelBtn;
    this.nfcScanLayoutOrCardInfo = cardInfo;
    this.codeInputOrCardLayoutsBarrier = cardLayoutsBarrier;
    this.enterIdBtnOrCardMatched = cardMatched;
    this.bottomOrCardScannedLayout = cardScannedLayout;
    this.nfcScanOrDistributeBtn = distributeBtn;
    this.progressBarOrDistributedCardInfo = distributedCardInfo;
    this.resumeScanBtnOrPhotoMatchLayout = photoMatchLayout;
    this.scannerCloseBtnOrProgressBar = progressBar;
    this.cameraOverlayOrScanCardLayout = scanCardLayout;
    this.noteTitleOrSelectBeneficiaryLabel = selectBeneficiaryFromListLabel;
    this.cameraScanGroupOrSelectBeneficiaryLayout = selectBeneficiaryLayout;
    this.scannerProgressOrBeneficiarySpinner = selectBeneficiarySpinner;
    this.scannedCodeOrTextView = textView;
    this.troubleTitleOrTextView2 = textView2;
    this.scanningMethodSwitchGroupOrToolbar = toolbar;
    this.okBtnOrToolbarTitle = toolbarTitle;
    this.viewFinderOrWitnessesList = witnessesRecyclerView;
  }

  public static DistributeScreensBinding inflateDistributeCards(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated with attachToRoot false, so the caller must add the returned root to a parent
    // itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.distribute_cards_beneficiary_screen, parent, false);
    int id;
    // Any failing check breaks out with id left at the view that was missing; later lookups are
    // skipped, so only the first absent view in this order is reported.
    missingId: {
      id = R.ViewIds.additionalInfoBarrier;
      // A null result from c_2.p0 is the only signal of an absent view, while a view of the wrong
      // type fails the cast with ClassCastException; additionalInfoBarrier is checked for presence
      // only and is not handed to the constructor.
      Barrier additionalInfoBarrier = (Barrier) c_2.p0(root, id);
      if (additionalInfoBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) c_2.p0(root, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) c_2.p0(root, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.ViewIds.cardInfo;
      CardInfoView cardInfo = (CardInfoView) c_2.p0(root, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cardLayoutsBarrier;
      Barrier cardLayoutsBarrier = (Barrier) c_2.p0(root, id);
      if (cardLayoutsBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.cardMatched;
      TextView cardMatched = (TextView) c_2.p0(root, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.ViewIds.cardScannedLayout;
      ConstraintLayout cardScannedLayout = (ConstraintLayout) c_2.p0(root, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.ViewIds.distributeBtn;
      MaterialButton distributeBtn = (MaterialButton) c_2.p0(root, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.ViewIds.distributedCardInfo;
      DistributedCardInfoView distributedCardInfo = (DistributedCardInfoView) c_2.p0(root, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      id = R.ViewIds.photoMatchLayout;
      // Fetched as a plain View because it is wrapped rather than stored directly; the null check
      // runs first, so i7_2.b is never given null.
      View photoMatchLayout = c_2.p0(root, id);
      if (photoMatchLayout == null) {
        break missingId;
      }
      // The wrapper, not the raw view, reaches the constructor and ends up in
      // resumeScanBtnOrPhotoMatchLayout.
      i7_2 binding_photoMatchLayout = i7_2.b(photoMatchLayout);

      id = R.ViewIds.progressBar;
      // A LinearProgressIndicator here, unlike the ProgressBar that inflateScanner looks up under
      // the same progressBar id name.
      LinearProgressIndicator progressBar = (LinearProgressIndicator) c_2.p0(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.scanCardLayout;
      ConstraintLayout scanCardLayout = (ConstraintLayout) c_2.p0(root, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.ViewIds.selectBeneficiaryFromListLabel;
      TextView selectBeneficiaryFromListLabel = (TextView) c_2.p0(root, id);
      if (selectBeneficiaryFromListLabel == null) {
        break missingId;
      }

      id = R.ViewIds.selectBeneficiaryLayout;
      ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) c_2.p0(root, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.ViewIds.selectBeneficiarySpinner;
      Spinner selectBeneficiarySpinner = (Spinner) c_2.p0(root, id);
      if (selectBeneficiarySpinner == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = (TextView) c_2.p0(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.textView2;
      TextView textView2 = (TextView) c_2.p0(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) c_2.p0(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbarTitle;
      TextView toolbarTitle = (TextView) c_2.p0(root, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.ViewIds.witnessesRecyclerView;
      RecyclerView witnessesRecyclerView = (RecyclerView) c_2.p0(root, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // Passes nineteen views after the root; the order must match the card-screen constructor's
      // parameters, since several share the type TextView or ConstraintLayout and a swap would
      // compile but bind the wrong views.
      return new DistributeScreensBinding((ConstraintLayout) root, beneficiaryInfo, cancelBtn,
          cardInfo, cardLayoutsBarrier, cardMatched, cardScannedLayout, distributeBtn,
          distributedCardInfo, binding_photoMatchLayout, progressBar, scanCardLayout,
          selectBeneficiaryFromListLabel, selectBeneficiaryLayout, selectBeneficiarySpinner,
          textView, textView2, toolbar, toolbarTitle, witnessesRecyclerView);
    }
    // Example: with cardInfo absent, id still equals R.ViewIds.cardInfo, so the message ends with
    // that id's name as resolved by getResourceName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DistributeScreensBinding inflateScanner(LayoutInflater inflater,
      ViewGroup parent) {
    // Loads the scanner layout; its root must be a ConstraintLayout for the final cast to succeed.
    View root = inflater.inflate(R.layout.distribute_scanner_screen, parent, false);
    int id;
    missingId: {
      // bottomBarrier must exist but, like additionalInfoBarrier on the card screen, is not
      // stored.
      id = R.ViewIds.bottomBarrier;
      Barrier bottomBarrier = (Barrier) c_2.p0(root, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) c_2.p0(root, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.cameraOverlay;
      CameraOverlayView cameraOverlay = (CameraOverlayView) c_2.p0(root, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.cameraScanBtn;
      MaterialButton cameraScanBtn = (MaterialButton) c_2.p0(root, id);
      if (cameraScanBtn == null) {
        break missingId;
      }

      id = R.ViewIds.cameraScanGroup;
      Group cameraScanGroup = (Group) c_2.p0(root, id);
      if (cameraScanGroup == null) {
        break missingId;
      }

      id = R.ViewIds.codeInput;
      EditText codeInput = (EditText) c_2.p0(root, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.ViewIds.divider1;
      // divider1 is kept as a plain View with no cast, so a view of any type under that id passes.
      View divider1 = c_2.p0(root, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.ViewIds.enterIdBtn;
      TextView enterIdBtn = (TextView) c_2.p0(root, id);
      if (enterIdBtn == null) {
        break missingId;
      }

      id = R.ViewIds.nfcScanBtn;
      MaterialButton nfcScanBtn = (MaterialButton) c_2.p0(root, id);
      if (nfcScanBtn == null) {
        break missingId;
      }

      id = R.ViewIds.nfcScanLayout;
      // nfcScanLayout is null-checked before NfcScanLayoutBinding.bind receives it, and only the
      // resulting binding is stored, in nfcScanLayoutOrCardInfo.
      View nfcScanLayout = c_2.p0(root, id);
      if (nfcScanLayout == null) {
        break missingId;
      }
      NfcScanLayoutBinding binding_nfcScanLayout = NfcScanLayoutBinding.bind(nfcScanLayout);

      id = R.ViewIds.noteTitle;
      TextView noteTitle = (TextView) c_2.p0(root, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.ViewIds.okBtn;
      MaterialButton okBtn = (MaterialButton) c_2.p0(root, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) c_2.p0(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.resumeScanBtn;
      MaterialButton resumeScanBtn = (MaterialButton) c_2.p0(root, id);
      if (resumeScanBtn == null) {
        break missingId;
      }

      id = R.ViewIds.scannedCode;
      TextView scannedCode = (TextView) c_2.p0(root, id);
      if (scannedCode == null) {
        break missingId;
      }

      id = R.ViewIds.scannerCloseBtn;
      ImageButton scannerCloseBtn = (ImageButton) c_2.p0(root, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.ViewIds.scannerProgress;
      ProgressBar scannerProgress = (ProgressBar) c_2.p0(root, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.ViewIds.scanningMethodSwitchGroup;
      Group scanningMethodSwitchGroup = (Group) c_2.p0(root, id);
      if (scanningMethodSwitchGroup == null) {
        break missingId;
      }

      id = R.ViewIds.troubleTitle;
      TextView troubleTitle = (TextView) c_2.p0(root, id);
      if (troubleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.viewFinder;
      PreviewView viewFinder = (PreviewView) c_2.p0(root, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Nineteen views after the root, in the scanner constructor's order; bottomBarrier is the
      // one looked-up view left out.
      return new DistributeScreensBinding((ConstraintLayout) root, bottomLayout, cameraOverlay,
          cameraScanBtn, cameraScanGroup, codeInput, divider1, enterIdBtn, nfcScanBtn,
          binding_nfcScanLayout, noteTitle, okBtn, progressBar, resumeScanBtn, scannedCode,
          scannerCloseBtn, scannerProgress, scanningMethodSwitchGroup, troubleTitle, viewFinder);
    }
    // Same failure path as the card screen; for instance, a layout lacking viewFinder reports that
    // id only if every earlier lookup succeeded.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
