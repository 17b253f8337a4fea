/*
 * Holds every view of a verification screen, all under a ConstraintLayout root. These include a
 * toolbar, a card digits input with its label and validation icon, and a document area with three
 * Groups for scan, matched and not-found states. There are also ID number texts, a family radio
 * group, household text, and comment and send buttons. The class has no inflate or bind, so the
 * caller finds each view and passes it to the public constructor. getRoot satisfies ViewBinding by
 * returning the root given there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout cg_verification_screen. */
public final class CGVerificationScreenBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCommentBtn;

  @NonNull
  public final DigitsInputView cardDigitalInputView;

  @NonNull
  public final TextView cardFieldLabel;

  @NonNull
  public final ImageView cardValidationImageView;

  @NonNull
  public final ConstraintLayout documentLayout;

  @NonNull
  public final RadioGroup familyInfoRadioGroup;

  @NonNull
  public final TextView householdInfoTextView;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references. Each of the
   * scan, matched and not-found parts can therefore be shown or hidden with one call.
   */
  @NonNull
  public final Group idNotFoundGroup;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final Group matchedDocumentGroup;

  @NonNull
  public final TextView matchedIdNumber;

  @NonNull
  public final Group scanDocumentGroup;

  @NonNull
  public final MaterialButton sendResultBtn;

  @NonNull
  public final Toolbar toolbar;

  public CGVerificationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addCommentBtn, @NonNull DigitsInputView cardDigitalInputView, @NonNull TextView cardFieldLabel, @NonNull ImageView cardValidationImageView, @NonNull ConstraintLayout documentLayout, @NonNull RadioGroup familyInfoRadioGroup, @NonNull TextView householdInfoTextView, @NonNull Group idNotFoundGroup, @NonNull TextView idNumber, @NonNull Group matchedDocumentGroup, @NonNull TextView matchedIdNumber, @NonNull Group scanDocumentGroup, @NonNull MaterialButton sendResultBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentBtn = addCommentBtn;
    this.cardDigitalInputView = cardDigitalInputView;
    this.cardFieldLabel = cardFieldLabel;
    this.cardValidationImageView = cardValidationImageView;
    this.documentLayout = documentLayout;
    this.familyInfoRadioGroup = familyInfoRadioGroup;
    this.householdInfoTextView = householdInfoTextView;
    this.idNotFoundGroup = idNotFoundGroup;
    this.idNumber = idNumber;
    this.matchedDocumentGroup = matchedDocumentGroup;
    this.matchedIdNumber = matchedIdNumber;
    this.scanDocumentGroup = scanDocumentGroup;
    this.sendResultBtn = sendResultBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
