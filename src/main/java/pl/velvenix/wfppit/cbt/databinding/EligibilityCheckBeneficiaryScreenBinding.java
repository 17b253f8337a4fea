/*
 * Wraps the inflated eligibility_check_beneficiary_screen layout as one object that holds a typed
 * reference to each of its eleven named views and to its LinearLayout root. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or call bind on a view tree they
 * already have. bind looks up every id, stops at the first one it cannot find and throws, so any
 * binding it returns has every field filled. The object keeps no other state, and all fields are
 * final.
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

/** View binding of layout eligibility_check_beneficiary_screen. */
public final class EligibilityCheckBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the given root to that type; it is read
   * through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.TextView cardInfoTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  /**
   * A constraint helper rather than a drawn view, yet it is required like the rest, so a layout
   * without it makes bind fail.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier eligibilityBarrier;

  @NonNull
  public final android.widget.TextView eligibilityLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  @NonNull
  public final android.widget.TextView pinInfoTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pinLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Stores the views as given, without checking them; bind proves that each one was found before
   * it calls this.
   */
  public EligibilityCheckBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.TextView cardInfoTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout, @NonNull androidx.constraintlayout.widget.Barrier eligibilityBarrier, @NonNull android.widget.TextView eligibilityLabel, @NonNull com.google.android.material.button.MaterialButton okBtn, @NonNull android.widget.TextView pinInfoTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout pinLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cardInfoTextView = cardInfoTextView;
    this.cardLayout = cardLayout;
    this.eligibilityBarrier = eligibilityBarrier;
    this.eligibilityLabel = eligibilityLabel;
    this.okBtn = okBtn;
    this.pinInfoTextView = pinInfoTextView;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the caller
   * must place the returned root itself.
   */
  @NonNull
  public static EligibilityCheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibilityCheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that fit it, but always passes false
    // for attaching, so the returned View is the layout root and not parent.
    View root = inflater.inflate(R.layout.eligibility_check_beneficiary_screen, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it; with false, parent
    // only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in field order, setting id before each lookup so that
   * after a break it names the first view not found; if the layout lacks cardLayout, the two
   * lookups before it succeed, id holds R.id.cardLayout, and the later ones are never tried.
   */
  @NonNull
  public static EligibilityCheckBeneficiaryScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cardInfoTextView;
      android.widget.TextView cardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTextView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      androidx.constraintlayout.widget.ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.eligibilityBarrier;
      androidx.constraintlayout.widget.Barrier eligibilityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityBarrier == null) {
        break missingId;
      }

      id = R.id.eligibilityLabel;
      android.widget.TextView eligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityLabel == null) {
        break missingId;
      }

      id = R.id.okBtn;
      com.google.android.material.button.MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pinInfoTextView;
      android.widget.TextView pinInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoTextView == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      androidx.constraintlayout.widget.ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The cast requires the root passed in to be a LinearLayout; any other root type fails here
      // with a ClassCastException even after every child was found.
      return new EligibilityCheckBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, beneficiaryInfo, cardInfoTextView, cardLayout, eligibilityBarrier, eligibilityLabel, okBtn, pinInfoTextView, pinLayout, progressBar, toolbar, toolbarTitle);
    }
    // Turns the int id into its full resource name, so the message shows a name such as one ending
    // in id/cardLayout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
