/*
 * Binds the views of a SIM card verification step, under a ConstraintLayout root. These include a
 * toolbar and progress bar, the document value, an offline message and a description. There are
 * buttons to update the number, send a code, verify, report a code not received and a main verify
 * button. There is also a digits input with success, error and progress indicators and an error
 * message. The class has no inflate method and its constructor is private, so a caller inflates
 * the layout and passes the root to bind. bind looks up seventeen views in a fixed order, wraps
 * the include in its own binding, and throws on the first missing id.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.cbt.databinding.LayoutVerificationLabelsBinding;

/**
 * View binding of layout jo_sim_card_verification_screen (the JO SIM card step); photoMatch is its
 * layout_verification_labels include. The click listeners read the digits field as codeInput.
 */
public final class SimCardVerificationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView documentValue;
  @NonNull
  public final android.widget.TextView offlineMessage;
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final com.google.android.material.button.MaterialButton updateNumberBtn;
  @NonNull
  public final com.google.android.material.button.MaterialButton sendCodeBtn;
  /**
   * Setting a Group's visibility applies to every view it references, so the update-number views
   * are shown or hidden together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group updateNumberGroup;
  /**
   * The same object as codeInput, so text or listeners set through either field show up on both.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DigitsInputView digitsInput;
  @NonNull
  public final android.widget.ImageView verifySuccessIcon;
  @NonNull
  public final android.widget.ImageView verifyErrorIcon;
  /**
   * A separate ProgressBar from progressBar; bind finds each one by its own id.
   */
  @NonNull
  public final android.widget.ProgressBar verifyProgressBar;
  @NonNull
  public final android.widget.TextView codeErrorMessage;
  @NonNull
  public final com.google.android.material.button.MaterialButton verifyBtn;
  @NonNull
  public final com.google.android.material.button.MaterialButton codeNotReceivedBtn;
  @NonNull
  public final com.google.android.material.button.MaterialButton mainVerifyBtn;
  /**
   * Never looked up by bind. The constructor fills it from the digitsInput argument.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DigitsInputView codeInput;
  /**
   * A binding, not a View. bind finds the include's root by id and binds that root as a
   * LayoutVerificationLabelsBinding.
   */
  @NonNull
  public final LayoutVerificationLabelsBinding photoMatch;
  /**
   * Takes seventeen arguments after rootView but none for codeInput, which it derives from
   * digitsInput.
   */
  private SimCardVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView documentValue, @NonNull android.widget.TextView offlineMessage, @NonNull android.widget.TextView description, @NonNull com.google.android.material.button.MaterialButton updateNumberBtn, @NonNull com.google.android.material.button.MaterialButton sendCodeBtn, @NonNull androidx.constraintlayout.widget.Group updateNumberGroup, @NonNull pl.velvenix.wfppit.ui.common.customviews.DigitsInputView digitsInput, @NonNull android.widget.ImageView verifySuccessIcon, @NonNull android.widget.ImageView verifyErrorIcon, @NonNull android.widget.ProgressBar verifyProgressBar, @NonNull android.widget.TextView codeErrorMessage, @NonNull com.google.android.material.button.MaterialButton verifyBtn, @NonNull com.google.android.material.button.MaterialButton codeNotReceivedBtn, @NonNull com.google.android.material.button.MaterialButton mainVerifyBtn, @NonNull LayoutVerificationLabelsBinding photoMatch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.documentValue = documentValue;
    this.offlineMessage = offlineMessage;
    this.description = description;
    this.updateNumberBtn = updateNumberBtn;
    this.sendCodeBtn = sendCodeBtn;
    this.updateNumberGroup = updateNumberGroup;
    this.digitsInput = digitsInput;
    this.verifySuccessIcon = verifySuccessIcon;
    this.verifyErrorIcon = verifyErrorIcon;
    this.verifyProgressBar = verifyProgressBar;
    this.codeErrorMessage = codeErrorMessage;
    this.verifyBtn = verifyBtn;
    this.codeNotReceivedBtn = codeNotReceivedBtn;
    this.mainVerifyBtn = mainVerifyBtn;
    // codeInput is assigned the digitsInput argument, so the two fields always hold one
    // DigitsInputView.
    this.codeInput = digitsInput;
    this.photoMatch = photoMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in field order, and the first missing id ends them all.
   */
  @NonNull
  public static SimCardVerificationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block breaks it holds the id that failed.
    int id;
    // The block ends only through a break or the return. A break always means a lookup found
    // nothing.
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
      id = R.id.documentValue;
      android.widget.TextView documentValue = ViewBindings.findChildViewById(rootView, id);
      if (documentValue == null) {
        break missingId;
      }
      id = R.id.offlineMessage;
      android.widget.TextView offlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (offlineMessage == null) {
        break missingId;
      }
      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.updateNumberBtn;
      com.google.android.material.button.MaterialButton updateNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNumberBtn == null) {
        break missingId;
      }
      id = R.id.sendCodeBtn;
      com.google.android.material.button.MaterialButton sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }
      id = R.id.updateNumberGroup;
      androidx.constraintlayout.widget.Group updateNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateNumberGroup == null) {
        break missingId;
      }
      // For example, with the first eight views present and nothing under digitsInput, the break
      // leaves id at R.id.digitsInput. The message names that id, and verifySuccessIcon onward are
      // never looked up.
      id = R.id.digitsInput;
      // The generic result takes its type from the variable. A view of another class with this id
      // would throw ClassCastException here.
      pl.velvenix.wfppit.ui.common.customviews.DigitsInputView digitsInput = ViewBindings.findChildViewById(rootView, id);
      if (digitsInput == null) {
        break missingId;
      }
      id = R.id.verifySuccessIcon;
      android.widget.ImageView verifySuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifySuccessIcon == null) {
        break missingId;
      }
      id = R.id.verifyErrorIcon;
      android.widget.ImageView verifyErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyErrorIcon == null) {
        break missingId;
      }
      id = R.id.verifyProgressBar;
      android.widget.ProgressBar verifyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyProgressBar == null) {
        break missingId;
      }
      id = R.id.codeErrorMessage;
      android.widget.TextView codeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (codeErrorMessage == null) {
        break missingId;
      }
      id = R.id.verifyBtn;
      com.google.android.material.button.MaterialButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }
      id = R.id.codeNotReceivedBtn;
      com.google.android.material.button.MaterialButton codeNotReceivedBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeNotReceivedBtn == null) {
        break missingId;
      }
      id = R.id.mainVerifyBtn;
      com.google.android.material.button.MaterialButton mainVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainVerifyBtn == null) {
        break missingId;
      }
      id = R.id.photoMatch;
      // Found as a plain View because it is the root of an included layout, not one typed widget.
      View photoMatch = ViewBindings.findChildViewById(rootView, id);
      if (photoMatch == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding. The views inside it are then reached through
      // that binding's fields.
      LayoutVerificationLabelsBinding photoMatchBinding = LayoutVerificationLabelsBinding.bind(photoMatch);
      // Reached only after all seventeen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new SimCardVerificationBinding((ConstraintLayout) rootView, toolbar, progressBar, documentValue, offlineMessage, description, updateNumberBtn, sendCodeBtn, updateNumberGroup, digitsInput, verifySuccessIcon, verifyErrorIcon, verifyProgressBar, codeErrorMessage, verifyBtn, codeNotReceivedBtn, mainVerifyBtn, photoMatchBinding);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
