/*
 * Gives typed access to the views of final_check_beneficiary_screen, whose root is a LinearLayout.
 * Besides a beneficiary info panel, cancel and finish buttons, a progress bar and a toolbar, the
 * layout has two parallel sets of views, card and PIN. Each set has a container, a matched text, a
 * status text, a scan-again text, and a scan group with a label and a description. inflate creates
 * the layout and passes its root to bind. bind looks up all twenty required children in
 * alphabetical id order and stops at the first one absent, so a binding it returns has every field
 * populated.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout final_check_beneficiary_screen. */
public final class FinalCheckBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind fills it by casting the inflated
   * view to LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Custom view from the app's common customviews package; this class only keeps the reference and
   * sets nothing on it.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  /**
   * Buttons are exposed bare; this class attaches no click handling, so the owner of the binding
   * must wire both cancelBtn and finishBtn.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  /**
   * The card* fields starting here form one naming set, and the pin* fields from pinLayout onward
   * mirror it member for member. A view added to one set in the layout needs its own field,
   * constructor parameter and lookup here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  @NonNull
  public final android.widget.TextView cardMatched;

  @NonNull
  public final android.widget.TextView cardScanAgainText;

  @NonNull
  public final android.widget.TextView cardStatusText;

  @NonNull
  public final com.google.android.material.button.MaterialButton finishBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pinLayout;

  @NonNull
  public final android.widget.TextView pinMatched;

  @NonNull
  public final android.widget.TextView pinScanAgainText;

  @NonNull
  public final android.widget.TextView pinStatusText;

  /**
   * Plain ProgressBar reference; this class neither shows nor hides it.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView scanCardDescription;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. The card scan
   * views it covers can therefore be shown or hidden together through this one field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group scanCardGroup;

  @NonNull
  public final android.widget.TextView scanCardLabel;

  @NonNull
  public final android.widget.TextView scanPinDescription;

  /**
   * PIN counterpart of scanCardGroup, toggling the PIN scan views as one unit.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group scanPinGroup;

  @NonNull
  public final android.widget.TextView scanPinLabel;

  /**
   * Toolbar and its separate title TextView; the title text is not set through the toolbar here.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Takes twenty-one parameters in the same order as the fields. Most are TextViews, so two
   * swapped arguments still compile and would silently bind the wrong view. Keep this order in
   * step with the call at the end of bind.
   */
  public FinalCheckBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout, @NonNull android.widget.TextView cardMatched, @NonNull android.widget.TextView cardScanAgainText, @NonNull android.widget.TextView cardStatusText, @NonNull com.google.android.material.button.MaterialButton finishBtn, @NonNull androidx.constraintlayout.widget.ConstraintLayout pinLayout, @NonNull android.widget.TextView pinMatched, @NonNull android.widget.TextView pinScanAgainText, @NonNull android.widget.TextView pinStatusText, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView scanCardDescription, @NonNull androidx.constraintlayout.widget.Group scanCardGroup, @NonNull android.widget.TextView scanCardLabel, @NonNull android.widget.TextView scanPinDescription, @NonNull androidx.constraintlayout.widget.Group scanPinGroup, @NonNull android.widget.TextView scanPinLabel, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardLayout = cardLayout;
    this.cardMatched = cardMatched;
    this.cardScanAgainText = cardScanAgainText;
    this.cardStatusText = cardStatusText;
    this.finishBtn = finishBtn;
    this.pinLayout = pinLayout;
    this.pinMatched = pinMatched;
    this.pinScanAgainText = pinScanAgainText;
    this.pinStatusText = pinStatusText;
    this.progressBar = progressBar;
    this.scanCardDescription = scanCardDescription;
    this.scanCardGroup = scanCardGroup;
    this.scanCardLabel = scanCardLabel;
    this.scanPinDescription = scanPinDescription;
    this.scanPinGroup = scanPinGroup;
    this.scanPinLabel = scanPinLabel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FinalCheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalCheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false makes inflate return the layout's own
    // LinearLayout root, which bind needs for its cast. Attaching happens by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.final_check_beneficiary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalCheckBeneficiaryScreenBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it identifies exactly the view that failed.
    int id;
    // Labeled block: any null lookup breaks out past the return to the shared error path at its
    // end.
    missingId: {
      // Lookups run in alphabetical id order. If several views are missing, the error names the
      // alphabetically first one, beneficiaryInfo before cancelBtn and so on, not every missing
      // one.
      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      androidx.constraintlayout.widget.ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      android.widget.TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScanAgainText;
      android.widget.TextView cardScanAgainText = ViewBindings.findChildViewById(rootView, id);
      if (cardScanAgainText == null) {
        break missingId;
      }

      id = R.id.cardStatusText;
      android.widget.TextView cardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusText == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      com.google.android.material.button.MaterialButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      androidx.constraintlayout.widget.ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinMatched;
      android.widget.TextView pinMatched = ViewBindings.findChildViewById(rootView, id);
      if (pinMatched == null) {
        break missingId;
      }

      id = R.id.pinScanAgainText;
      android.widget.TextView pinScanAgainText = ViewBindings.findChildViewById(rootView, id);
      if (pinScanAgainText == null) {
        break missingId;
      }

      id = R.id.pinStatusText;
      android.widget.TextView pinStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pinStatusText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardDescription;
      android.widget.TextView scanCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanCardDescription == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found and null-checked like any other
      // child.
      id = R.id.scanCardGroup;
      androidx.constraintlayout.widget.Group scanCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanCardGroup == null) {
        break missingId;
      }

      id = R.id.scanCardLabel;
      android.widget.TextView scanCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLabel == null) {
        break missingId;
      }

      id = R.id.scanPinDescription;
      android.widget.TextView scanPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanPinDescription == null) {
        break missingId;
      }

      id = R.id.scanPinGroup;
      androidx.constraintlayout.widget.Group scanPinGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanPinGroup == null) {
        break missingId;
      }

      id = R.id.scanPinLabel;
      android.widget.TextView scanPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanPinLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here. Arguments follow the constructor's positional order.
      return new FinalCheckBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, beneficiaryInfo, cancelBtn, cardLayout, cardMatched, cardScanAgainText, cardStatusText, finishBtn, pinLayout, pinMatched, pinScanAgainText, pinStatusText, progressBar, scanCardDescription, scanCardGroup, scanCardLabel, scanPinDescription, scanPinGroup, scanPinLabel, toolbar, toolbarTitle);
    }
    // Converts the remembered int id into its resource name for the message. A missing
    // pinStatusText, for example, yields a message ending in the name of R.id.pinStatusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
