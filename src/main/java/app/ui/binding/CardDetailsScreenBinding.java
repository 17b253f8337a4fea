/*
 * Holds the views of a card details screen, under a ConstraintLayout root. They include label and
 * value TextView pairs for box number, activation, expiry, status and type, plus a card date, a
 * toolbar with its title, and a guideline. cardDetails is not a view but the binding of an
 * included NFC scan layout, so the views inside that include are reached through its own fields.
 * All fields are final and set once by the public constructor. getRoot returns the root for
 * ViewBinding.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import viewbinding.NfcScanLayoutBinding;

/** View binding of layout card_details_screen; CardDetailsScreen looks the views up and builds it. */
public final class CardDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boxNo;

  @NonNull
  public final TextView boxNoLabel;

  @NonNull
  public final TextView cardActivation;

  @NonNull
  public final TextView cardActivationLabel;

  @NonNull
  public final TextView cardDate;

  /**
   * A nested binding object rather than a View. Code passing arguments must hand over the
   * include's binding, not its root view.
   */
  @NonNull
  public final NfcScanLayoutBinding cardDetails;

  @NonNull
  public final TextView cardExpire;

  @NonNull
  public final TextView cardExpireLabel;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView cardStatusLabel;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView cardTypeLabel;

  /**
   * A Guideline draws nothing; other views are constrained to it, so changing its position at
   * runtime shifts them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Most parameters are TextViews, so swapping two of them still compiles and silently puts text
   * in the wrong place. Keep the argument order matched to the parameter names.
   */
  public CardDetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boxNo,
      @NonNull TextView boxNoLabel, @NonNull TextView cardActivation, @NonNull TextView cardActivationLabel,
      @NonNull TextView cardDate, @NonNull NfcScanLayoutBinding cardDetails, @NonNull TextView cardExpire,
      @NonNull TextView cardExpireLabel, @NonNull TextView cardStatus, @NonNull TextView cardStatusLabel,
      @NonNull TextView cardType, @NonNull TextView cardTypeLabel, @NonNull Guideline guideline,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.boxNo = boxNo;
    this.boxNoLabel = boxNoLabel;
    this.cardActivation = cardActivation;
    this.cardActivationLabel = cardActivationLabel;
    this.cardDate = cardDate;
    this.cardDetails = cardDetails;
    this.cardExpire = cardExpire;
    this.cardExpireLabel = cardExpireLabel;
    this.cardStatus = cardStatus;
    this.cardStatusLabel = cardStatusLabel;
    this.cardType = cardType;
    this.cardTypeLabel = cardTypeLabel;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
