/*
 * Gives typed access to the bf_card_verification_screen layout: beneficiary and card info views, a
 * cancel button, a linear progress indicator, a scan-card section, a text label, a toolbar with
 * its title, and a recycler view. inflate builds the tree and passes its root to bind. bind
 * resolves the nine views by id in field order and returns them with the root. The first view not
 * found stops the lookups, and bind throws a NullPointerException naming it.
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

/** View binding of layout bf_card_verification_screen. */
public final class BfCardVerificationScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView;

  /**
   * Typed as Material's LinearProgressIndicator. The result of findChildViewById is cast to this
   * type, so a view of another class under R.id.progressBar throws ClassCastException in bind.
   */
  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;

  /**
   * A nested ConstraintLayout found by id; it is separate from the root view that bind casts.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scanCardLayout;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * RecyclerView found by id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView witnessesRecyclerView;

  /**
   * Public and performs no checks; bind is the path that confirms each view was found under the
   * root.
   */
  public BfCardVerificationScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView, @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout scanCardLayout, @NonNull android.widget.TextView textView2, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle, @NonNull androidx.recyclerview.widget.RecyclerView witnessesRecyclerView) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardInfoView = cardInfoView;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.witnessesRecyclerView = witnessesRecyclerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfCardVerificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfCardVerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, with parent used only
    // for layout params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bf_card_verification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfCardVerificationScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the view not found. For example, if
    // scanCardLayout is missing, the views from textView2 onward are never searched and the error
    // names scanCardLayout.
    missingId: {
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

      id = R.id.cardInfoView;
      pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      com.google.android.material.progressindicator.LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      androidx.constraintlayout.widget.ConstraintLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.witnessesRecyclerView;
      androidx.recyclerview.widget.RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root still has to be a ConstraintLayout for the cast to
      // pass.
      return new BfCardVerificationScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, beneficiaryInfo, cancelBtn, cardInfoView, progressBar, scanCardLayout, textView2, toolbar, toolbarTitle, witnessesRecyclerView);
    }
    // The message names the missing view by its package:type/entry resource name rather than its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

