/*
 * Holds the views of a verification screen: a document area, an ID-not-found group with its texts,
 * a scan-document group, a send button and a toolbar with a title. Views are found outside this
 * class and passed to the public constructor. Two pairs of fields share one view each:
 * contentLayout is the same object as documentLayout, and titleView is the same object as
 * idNumber. Changes made through one name of a pair show through the other.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout jo_verification_screen, built by JOVerificationScreen from its own
 * lookups. The screen reads the document area as contentLayout and the not-found ID number as
 * titleView.
 */
public final class JoVerificationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout documentLayout;

  /**
   * Assigned from the documentLayout parameter, not its own argument, so contentLayout ==
   * documentLayout always holds.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group; setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group idNotFoundGroup;

  @NonNull
  public final TextView idNumber;

  /**
   * Assigned from the idNumber parameter, so setting text on titleView rewrites the idNumber view.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView idTapToScanAgain;

  @NonNull
  public final TextView identityNotFound;

  @NonNull
  public final TextView scanDocumentDescription;

  @NonNull
  public final Group scanDocumentGroup;

  @NonNull
  public final TextView scanDocumentLabel;

  @NonNull
  public final MaterialButton sendResultBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor has no parameters for contentLayout or titleView, so callers pass twelve views
   * and the two alias fields are filled from them.
   */
  public JoVerificationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout documentLayout, @NonNull Group idNotFoundGroup, @NonNull TextView idNumber, @NonNull TextView idTapToScanAgain, @NonNull TextView identityNotFound, @NonNull TextView scanDocumentDescription, @NonNull Group scanDocumentGroup, @NonNull TextView scanDocumentLabel, @NonNull MaterialButton sendResultBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.documentLayout = documentLayout;
    // Alias assignment; changing which parameter feeds this line breaks code that reads the
    // document area as contentLayout.
    this.contentLayout = documentLayout;
    this.idNotFoundGroup = idNotFoundGroup;
    this.idNumber = idNumber;
    // Second alias; it must stay paired with the idNumber parameter for titleView to point at the
    // ID number text.
    this.titleView = idNumber;
    this.idTapToScanAgain = idTapToScanAgain;
    this.identityNotFound = identityNotFound;
    this.scanDocumentDescription = scanDocumentDescription;
    this.scanDocumentGroup = scanDocumentGroup;
    this.scanDocumentLabel = scanDocumentLabel;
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
