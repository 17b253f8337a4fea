/*
 * Binds the ps_lns_distribution_confirmation_screen layout, giving typed access to its scroll
 * area, info list, two confirmation items, message, OK button and toolbar views. inflate creates
 * the view tree from the layout resource and then defers to bind, which finds each child by id in
 * a fixed order. bind either returns a binding with all ten views set or throws a
 * NullPointerException that names the first id it could not find, so no instance returned by bind
 * has a missing field. The public constructor skips those checks and just stores what it is given.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/** View binding of layout ps_lns_distribution_confirmation_screen. */
public final class PsLnsDistributionConfirmationScreenBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the ConstraintLayout that bind
   * cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmationInfoList;

  @NonNull
  public final NestedScrollView confirmationInfoScrollView;

  @NonNull
  public final ConfirmationScreenItem distributionInfo;

  @NonNull
  public final ConfirmationScreenItem distributionItemsInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final FrameLayout okBtnContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Does no lookups or null checks of its own; a binding built here is only as complete as the
   * views the caller supplies.
   */
  public PsLnsDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout confirmationInfoList, @NonNull NestedScrollView confirmationInfoScrollView, @NonNull ConfirmationScreenItem distributionInfo, @NonNull ConfirmationScreenItem distributionItemsInfo, @NonNull TextView message, @NonNull FrameLayout messageContainer, @NonNull MaterialButton okBtn, @NonNull FrameLayout okBtnContainer, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.confirmationInfoList = confirmationInfoList;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.distributionInfo = distributionInfo;
    this.distributionItemsInfo = distributionItemsInfo;
    this.message = message;
    this.messageContainer = messageContainer;
    this.okBtn = okBtn;
    this.okBtnContainer = okBtnContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLnsDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsLnsDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; attaching happens only through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_lns_distribution_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsLnsDistributionConfirmationScreenBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so that after a break out of the labelled block it still
    // identifies the view that failed.
    int id;
    missingId: {
      id = R.id.confirmationInfoList;
      LinearLayout confirmationInfoList = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoList == null) {
        break missingId;
      }

      id = R.id.confirmationInfoScrollView;
      NestedScrollView confirmationInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoScrollView == null) {
        break missingId;
      }

      // distributionInfo and distributionItemsInfo share the ConfirmationScreenItem type and are
      // told apart only by their ids.
      id = R.id.distributionInfo;
      ConfirmationScreenItem distributionInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributionInfo == null) {
        break missingId;
      }

      id = R.id.distributionItemsInfo;
      ConfirmationScreenItem distributionItemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributionItemsInfo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.okBtnContainer;
      FrameLayout okBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (okBtnContainer == null) {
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

      // Reached only after every lookup found its view; rootView must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new PsLnsDistributionConfirmationScreenBinding((ConstraintLayout) rootView, confirmationInfoList, confirmationInfoScrollView, distributionInfo, distributionItemsInfo, message, messageContainer, okBtn, okBtnContainer, toolbar, toolbarTitle);
    }
    // For example, a layout without messageContainer ends here with id still set to
    // R.id.messageContainer, and the message carries that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
