/*
 * Gives typed access to the views of the cd_choose_beneficiary_screen layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up each required child by
 * id and passes all of them to the constructor. If any child is absent, bind stops at the first
 * one and throws a NullPointerException naming that id. A layout edit that drops or renames one of
 * these ids therefore fails as soon as the screen is bound.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;

/** View binding of layout cd_choose_beneficiary_screen. */
public final class CdChooseBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be of that type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final ConstraintLayout selectBeneficiaryLayout;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public CdChooseBeneficiaryScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull TextView selectBeneficiaryFromListLabel, @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull Spinner selectBeneficiarySpinner, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller adds getRoot() to the hierarchy itself.
   */
  @NonNull
  public static CdChooseBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CdChooseBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; the parent still supplies layout params, and attachment happens
    // explicitly below.
    View root = inflater.inflate(R.layout.cd_choose_beneficiary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CdChooseBeneficiaryScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryFromListLabel;
      TextView selectBeneficiaryFromListLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryFromListLabel == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      ConstraintLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.selectBeneficiarySpinner;
      Spinner selectBeneficiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiarySpinner == null) {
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

      return new CdChooseBeneficiaryScreenBinding((ConstraintLayout) rootView, beneficiaryInfo, selectBeneficiaryFromListLabel, selectBeneficiaryLayout, selectBeneficiarySpinner, toolbar, toolbarTitle);
    }
    // Converts the failing int id into its full resource name in package:id/name form, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
