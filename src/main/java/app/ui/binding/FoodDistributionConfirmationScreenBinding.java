/*
 * Holds the views of the layout et_food_distribution_confirmation_screen. inflate builds that
 * layout detached from parent, finds nine children by id in a fixed order, and throws
 * NullPointerException naming the first absent id. It passes the found views to the constructor
 * whose parameter classes match them, while the other constructors accept different view classes
 * for the same fields. Unlike most fields, message and okButton are typed TextView, and getRoot
 * returns rootView as stored, with no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

public final class FoodDistributionConfirmationScreenBinding {
  /**
   * The only field typed ConstraintLayout; each constructor receives it as one, so getRoot needs
   * no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed View since constructors pass a ConstraintLayout, an ImageView or a LinearLayout here;
   * inflate supplies the LinearLayout.
   */
  @NonNull
  public final View confirmationInfoList;

  @NonNull
  public final View confirmationInfoScrollView;

  @NonNull
  public final View distributionInfo;

  /**
   * Every constructor passes a TextView, so callers can set the text directly.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final View messageContainer;

  /**
   * Each constructor passes a MaterialButton, which is a TextView subclass, so setText works on
   * this field without a cast.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final View toolbarTitle;

  @NonNull
  public final View toolbar;

  /**
   * Its class depends on the constructor: RecyclerView, Spinner, ConfirmationScreenItem or
   * FrameLayout; inflate stores the FrameLayout found under okBtnContainer.
   */
  @NonNull
  public final View okButtonContainer;

  /**
   * Arguments map to fields by name, not position: confirmationInfoScrollView comes before
   * confirmationInfoList and here holds a BeneficiaryInfoView, while distributionInfo holds a
   * ProgressBar.
   */
  public FoodDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeneficiaryInfoView confirmationInfoScrollView,
      @NonNull ConstraintLayout confirmationInfoList, @NonNull MaterialButton okButton,
      @NonNull RecyclerView okButtonContainer, @NonNull ProgressBar distributionInfo,
      @NonNull TextView message, @NonNull MaterialButton messageContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.confirmationInfoList = confirmationInfoList;
    this.okButton = okButton;
    this.okButtonContainer = okButtonContainer;
    this.distributionInfo = distributionInfo;
    this.message = message;
    this.messageContainer = messageContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Never attaches the root to parent, so callers that want it shown add getRoot() themselves. A
   * missing id, or a view of another class than the cast expects, aborts the whole binding.
   */
  @NonNull
  public static FoodDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view.
    View rootView = inflater.inflate(R.layout.et_food_distribution_confirmation_screen, parent, false);
    int id;
    // Each null lookup breaks out of this block with id left at the id just tried, so control
    // skips the return and the message names the first absent view; lookups after it are not
    // attempted.
    missingId: {
      id = R.id.confirmationInfoList;
      LinearLayout confirmationInfoList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoList == null) {
        break missingId;
      }

      id = R.id.confirmationInfoScrollView;
      NestedScrollView confirmationInfoScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoScrollView == null) {
        break missingId;
      }

      id = R.id.distributionInfo;
      ConfirmationScreenItem distributionInfo = (ConfirmationScreenItem) ViewBindings.findChildViewById(rootView, id);
      if (distributionInfo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The view id okBtn fills the okButton field and okBtnContainer fills okButtonContainer, so
      // id names and field names differ here.
      id = R.id.okBtn;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.okBtnContainer;
      FrameLayout okButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (okButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The argument classes match the last constructor exactly, LinearLayout second and TextView
      // last, so that one is used.
      return new FoodDistributionConfirmationScreenBinding((ConstraintLayout) rootView,
          confirmationInfoList, confirmationInfoScrollView, distributionInfo, message,
          messageContainer, okButton, okButtonContainer, toolbar, toolbarTitle);
    }
    // getResourceName gives the full resource name, such as package:id/okBtn when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes TextViews for toolbarTitle, confirmationInfoScrollView and messageContainer, an
   * ImageView for confirmationInfoList and a Spinner for okButtonContainer.
   */
  public FoodDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ImageView confirmationInfoList,
      @NonNull TextView toolbarTitle, @NonNull TextView confirmationInfoScrollView,
      @NonNull MaterialButton okButton, @NonNull ProgressBar distributionInfo,
      @NonNull TextView messageContainer, @NonNull Spinner okButtonContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.confirmationInfoList = confirmationInfoList;
    this.toolbarTitle = toolbarTitle;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.okButton = okButton;
    this.distributionInfo = distributionInfo;
    this.messageContainer = messageContainer;
    this.okButtonContainer = okButtonContainer;
    this.toolbar = toolbar;
  }

  /**
   * Shares its first two parameter classes with the first constructor but continues in another
   * order; distributionInfo is a CardInfoView and messageContainer a LinearProgressIndicator.
   */
  public FoodDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeneficiaryInfoView confirmationInfoScrollView, @NonNull MaterialButton okButton,
      @NonNull CardInfoView distributionInfo, @NonNull LinearProgressIndicator messageContainer,
      @NonNull ConstraintLayout confirmationInfoList, @NonNull TextView message,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RecyclerView okButtonContainer) {
    this.rootView = rootView;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.okButton = okButton;
    this.distributionInfo = distributionInfo;
    this.messageContainer = messageContainer;
    this.confirmationInfoList = confirmationInfoList;
    this.message = message;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.okButtonContainer = okButtonContainer;
  }

  /**
   * rootView comes sixth, after two FrameLayouts for messageContainer and toolbarTitle;
   * distributionInfo and okButtonContainer are both ConfirmationScreenItems.
   */
  public FoodDistributionConfirmationScreenBinding(@NonNull FrameLayout messageContainer,
      @NonNull FrameLayout toolbarTitle, @NonNull LinearLayout confirmationInfoList,
      @NonNull TextView message, @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView confirmationInfoScrollView, @NonNull MaterialButton okButton,
      @NonNull ConfirmationScreenItem distributionInfo,
      @NonNull ConfirmationScreenItem okButtonContainer) {
    this.rootView = rootView;
    this.confirmationInfoList = confirmationInfoList;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.distributionInfo = distributionInfo;
    this.message = message;
    this.messageContainer = messageContainer;
    this.okButton = okButton;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
    this.okButtonContainer = okButtonContainer;
  }

  /**
   * Parameter order follows the lookup order in inflate, which makes this the constructor inflate
   * resolves to.
   */
  public FoodDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmationInfoList,
      @NonNull NestedScrollView confirmationInfoScrollView,
      @NonNull ConfirmationScreenItem distributionInfo, @NonNull TextView message,
      @NonNull FrameLayout messageContainer, @NonNull MaterialButton okButton,
      @NonNull FrameLayout okButtonContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.confirmationInfoList = confirmationInfoList;
    this.confirmationInfoScrollView = confirmationInfoScrollView;
    this.distributionInfo = distributionInfo;
    this.message = message;
    this.messageContainer = messageContainer;
    this.okButton = okButton;
    this.okButtonContainer = okButtonContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

}
