/*
 * Inflates the pin distribution screen for a beneficiary and binds its child views to final
 * fields. inflateBeneficiaryPins, also reached through inflate, creates the view tree without
 * attaching it to the parent, then looks up each required id in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out with id still set to that view's id, and
 * the method throws a NullPointerException naming it. The constructor is called only when every
 * lookup succeeds, so a binding returned by inflation holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView;

public final class DistributePinsBeneficiaryBinding {
  /**
   * Root of the inflated tree, kept so getRoot can return it to the host.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout pinScannedLayout;

  public final ConstraintLayout scanPinLayout;

  public final ConstraintLayout selectBeneficiaryLayout;

  public final MaterialButton cancelBtn;

  public final MaterialButton distributeBtn;

  public final Toolbar toolbar;

  public final BeneficiaryInfoView beneficiaryInfo;

  public final CardInfoView cardInfo;

  public final DocumentGridItemView enterDigitsButton;

  public final DocumentGridItemView scanBarcodeButton;

  public final ProgressBar progressBar;

  /**
   * Bound from the view whose id is beneficiarySpinner, not selectBeneficiarySpinner;
   * getBeneficiarySpinner returns it under that id's name.
   */
  public final Spinner selectBeneficiarySpinner;

  public final TextView cardStatusText;

  public final TextView pinDistributionDescription;

  /**
   * Stores each reference as given, with no null checks; inflateBeneficiaryPins only calls it with
   * non-null views, so any other caller must ensure the same itself.
   */
  public DistributePinsBeneficiaryBinding(ConstraintLayout rootView, BeneficiaryInfoView beneficiaryInfo,
      MaterialButton cancelBtn, CardInfoView cardInfo, TextView cardStatusText, MaterialButton distributeBtn,
      DocumentGridItemView enterDigitsButton, TextView pinDistributionDescription,
      ConstraintLayout pinScannedLayout, ProgressBar progressBar, DocumentGridItemView scanBarcodeButton,
      ConstraintLayout scanPinLayout, ConstraintLayout selectBeneficiaryLayout,
      Spinner selectBeneficiarySpinner, Toolbar toolbar) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardInfo = cardInfo;
    this.cardStatusText = cardStatusText;
    this.distributeBtn = distributeBtn;
    this.enterDigitsButton = enterDigitsButton;
    this.pinDistributionDescription = pinDistributionDescription;
    this.pinScannedLayout = pinScannedLayout;
    this.progressBar = progressBar;
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanPinLayout = scanPinLayout;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.toolbar = toolbar;
  }

  public static DistributePinsBeneficiaryBinding inflateBeneficiaryPins(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the layout's own root is returned and parent only supplies layout
    // params without receiving the view; a null parent means no params are applied.
    View root = inflater.inflate(R.layout.distribute_pins_beneficiary_screen, parent, false);
    int id;
    // Each break leaves the block with id holding the id that failed, which the code after the
    // block turns into the error message; since ids are checked in this order, only the first
    // missing one is reported.
    missingId: {
      id = R.id.barrier;
      // A null from findChildViewById means no view under root has this id; if a view exists but
      // has another type, the cast throws ClassCastException instead of taking the missing-id
      // path.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) ViewBindings.findChildViewById(root, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardInfoView cardInfo = (CardInfoView) ViewBindings.findChildViewById(root, id);
      if (cardInfo == null) {
        break missingId;
      }

      // cardMatched must be present for inflation to succeed, though it is not passed to the
      // constructor; the same holds for barrier, selectBeneficiaryFromListLabel, textView2 and
      // toolbarTitle.
      id = R.id.cardMatched;
      TextView cardMatched = (TextView) ViewBindings.findChildViewById(root, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardStatusText;
      TextView cardStatusText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cardStatusText == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeBtn = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.enterDigitsButton;
      DocumentGridItemView enterDigitsButton = (DocumentGridItemView) ViewBindings.findChildViewById(root, id);
      if (enterDigitsButton == null) {
        break missingId;
      }

      id = R.id.pinDistributionDescription;
      TextView pinDistributionDescription = (TextView) ViewBindings.findChildViewById(root, id);
      if (pinDistributionDescription == null) {
        break missingId;
      }

      id = R.id.pinScannedLayout;
      ConstraintLayout pinScannedLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (pinScannedLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanBarcodeButton;
      DocumentGridItemView scanBarcodeButton = (DocumentGridItemView) ViewBindings.findChildViewById(root, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.scanPinLayout;
      ConstraintLayout scanPinLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (scanPinLayout == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryFromListLabel;
      TextView selectBeneficiaryFromListLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (selectBeneficiaryFromListLabel == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.beneficiarySpinner;
      Spinner selectBeneficiarySpinner = (Spinner) ViewBindings.findChildViewById(root, id);
      if (selectBeneficiarySpinner == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; fourteen of those views go to the
      // constructor, and the cast requires the layout's root element to be a ConstraintLayout.
      return new DistributePinsBeneficiaryBinding((ConstraintLayout) root, beneficiaryInfo, cancelBtn,
          cardInfo, cardStatusText, distributeBtn, enterDigitsButton, pinDistributionDescription,
          pinScannedLayout, progressBar, scanBarcodeButton, scanPinLayout, selectBeneficiaryLayout,
          selectBeneficiarySpinner, toolbar);
    }
    // getResourceName yields the full name in the form package:type/entry, so if the cancel button
    // is the first missing view the name ends in id/cancelBtn.
    String missingId = root.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so a layout lacking a required view
    // fails at inflation rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /** The inflated layout's root. */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The beneficiary spinner, under its view id. */
  public Spinner getBeneficiarySpinner() {
    return selectBeneficiarySpinner;
  }


  /** The same inflation under the name the beneficiary screens call. */
  public static DistributePinsBeneficiaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Adds no behaviour of its own; any exception from inflateBeneficiaryPins passes through
    // unchanged.
    return inflateBeneficiaryPins(inflater, parent);
  }
}
