/*
 * Bundles the views of jo_bank_card_verification_screen into one object whose getRoot returns the
 * ConstraintLayout root. Unlike the other bindings in this package, it has no inflate or bind
 * methods. Whoever creates it must therefore find each view itself and pass them all to the public
 * constructor.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;

/**
 * View binding of layout jo_bank_card_verification_screen, built by JOBankCardVerificationScreen
 * from its own lookups; photoMatchLayout is its layout_verification_labels include.
 */
public final class JoBankCardVerificationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DigitsInputView cardDigitalInputView;

  @NonNull
  public final TextView cardFieldLabel;

  @NonNull
  public final ConstraintLayout cardFieldLayout;

  @NonNull
  public final ImageView cardValidationImageView;

  @NonNull
  public final ConstraintLayout documentLayout;

  @NonNull
  public final TextView documentValue;

  /**
   * Nested binding rather than a raw view; the label views inside the include are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutVerificationLabelsBinding photoMatchLayout;

  @NonNull
  public final MaterialButton sendResultBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores its arguments without checking them. Several parameters share the TextView or
   * ConstraintLayout type, so two swapped arguments compile and only show up at run time as the
   * wrong view.
   */
  public JoBankCardVerificationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull DigitsInputView cardDigitalInputView, @NonNull TextView cardFieldLabel, @NonNull ConstraintLayout cardFieldLayout, @NonNull ImageView cardValidationImageView, @NonNull ConstraintLayout documentLayout, @NonNull TextView documentValue, @NonNull LayoutVerificationLabelsBinding photoMatchLayout, @NonNull MaterialButton sendResultBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cardDigitalInputView = cardDigitalInputView;
    this.cardFieldLabel = cardFieldLabel;
    this.cardFieldLayout = cardFieldLayout;
    this.cardValidationImageView = cardValidationImageView;
    this.documentLayout = documentLayout;
    this.documentValue = documentValue;
    this.photoMatchLayout = photoMatchLayout;
    this.sendResultBtn = sendResultBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
