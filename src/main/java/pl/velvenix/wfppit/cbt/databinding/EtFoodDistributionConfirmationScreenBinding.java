/*
 * Binds et_food_distribution_confirmation_screen, giving typed access to its toolbar, message
 * area, scrollable info list, one ConfirmationScreenItem and the OK button under a
 * ConstraintLayout root. The constructor is private, so a binding can only come from bind, either
 * called directly or reached through the three inflate overloads. bind checks the eight ids in
 * turn and throws, naming the first one that is absent, so a binding always holds every view.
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

/** View binding of layout et_food_distribution_confirmation_screen. */
public final class EtFoodDistributionConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final NestedScrollView confirmationInfoScrollView;

  @NonNull
  public final LinearLayout confirmationInfoList;

  @NonNull
  public final ConfirmationScreenItem distributionInfo;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Private, so the only caller is bind, which runs after each view has been checked non-null.
   */
  private EtFoodDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull FrameLayout messageContainer, @NonNull TextView message, @NonNull NestedScrollView confirmationInfoScrollView, @NonNull LinearLayout confirmationInfoList, @NonNull ConfirmationScreenItem distributionInfo, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.messageContainer = messageContainer;
    this.message = message;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.confirmationInfoList = confirmationInfoList;
    this.distributionInfo = distributionInfo;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFoodDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** The form the confirmation screens call: inflated for parent without attaching to it. */
  @NonNull
  public static EtFoodDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static EtFoodDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, which may be null, goes to the inflater only for layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.et_food_distribution_confirmation_screen, parent, false);
    // A true flag with a null parent fails in addView; the two-argument overload always passes
    // false and so never hits this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is toolbar, toolbarTitle, messageContainer, message, confirmationInfoScrollView,
   * confirmationInfoList, distributionInfo, okButton; if both message and okButton are absent, the
   * break happens at message and okButton is never looked up.
   */
  @NonNull
  public static EtFoodDistributionConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.confirmationInfoScrollView;
      NestedScrollView confirmationInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoScrollView == null) {
        break missingId;
      }

      id = R.id.confirmationInfoList;
      LinearLayout confirmationInfoList = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoList == null) {
        break missingId;
      }

      id = R.id.distributionInfo;
      ConfirmationScreenItem distributionInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributionInfo == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout root, even though its parameter
      // is any View.
      return new EtFoodDistributionConfirmationScreenBinding((ConstraintLayout) rootView, toolbar, toolbarTitle, messageContainer, message, confirmationInfoScrollView, confirmationInfoList, distributionInfo, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
