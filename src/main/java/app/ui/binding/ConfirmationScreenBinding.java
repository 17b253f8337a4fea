/*
 * Holds the views of a confirmation screen: two ConfirmationScreenItem rows, a message, an OK
 * button and a toolbar title under a ConstraintLayout root. There are two constructors; the
 * six-view one delegates to the full one. getRoot returns the same object as the public root
 * field.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/**
 * Views of a food distribution confirmation screen, looked up by the screen itself. The variant
 * only tells the callers' layouts apart.
 */
public final class ConfirmationScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConfirmationScreenItem distributionInfo;

  @NonNull
  public final ConfirmationScreenItem distributionItemsInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stored exactly as passed in and never changed afterwards.
   */
  public final int variant;

  public ConfirmationScreenBinding(@NonNull ConstraintLayout root, @NonNull ConfirmationScreenItem distributionInfo, @NonNull ConfirmationScreenItem distributionItemsInfo, @NonNull TextView message, @NonNull MaterialButton okBtn, @NonNull TextView toolbarTitle, int variant) {
    this.root = root;
    this.distributionInfo = distributionInfo;
    this.distributionItemsInfo = distributionItemsInfo;
    this.message = message;
    this.okBtn = okBtn;
    this.toolbarTitle = toolbarTitle;
    this.variant = variant;
  }

  /**
   * Sets variant to 0, so callers that pass no variant all share that value.
   */
  public ConfirmationScreenBinding(@NonNull ConstraintLayout root, @NonNull ConfirmationScreenItem distributionInfo, @NonNull ConfirmationScreenItem distributionItemsInfo, @NonNull TextView message, @NonNull MaterialButton okBtn, @NonNull TextView toolbarTitle) {
    this(root, distributionInfo, distributionItemsInfo, message, okBtn, toolbarTitle, 0);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
