/*
 * Gives typed access to the ten views of the change_site_screen layout: nine required children
 * plus the ConstraintLayout root. Both inflate overloads end in bind, which checks each child in a
 * fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers then hold the binding and use its
 * public fields, plus getRoot for the view to show, instead of calling findViewById.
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

/** View binding of layout change_site_screen. */
public final class ChangeSiteScreenBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot; bind casts to ConstraintLayout, so the layout's
   * root element must have that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton changeSiteBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView;

  /**
   * Despite its name, this field is an InstantAutoCompleteTextView, so Spinner-specific calls do
   * not apply to it.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView distributionSitesSpinner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout;

  @NonNull
  public final android.widget.TextView officeSpinnerDescription;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  public ChangeSiteScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull com.google.android.material.button.MaterialButton changeSiteBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView, @NonNull pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView distributionSitesSpinner, @NonNull androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout, @NonNull android.widget.TextView officeSpinnerDescription, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle, int kind) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changeSiteBtn = changeSiteBtn;
    this.customRecyclerView = customRecyclerView;
    this.distributionSitesSpinner = distributionSitesSpinner;
    this.itemDetailsLayout = itemDetailsLayout;
    this.officeSpinnerDescription = officeSpinnerDescription;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSiteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSiteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; passing false keeps the
    // returned view the inflated root that bind expects.
    View root = inflater.inflate(R.layout.change_site_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSiteScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips the constructor
    // call, so reaching the return means all nine children were found.
    missingId: {
      id = R.id.cancelBtn;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when no match exists.
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changeSiteBtn;
      com.google.android.material.button.MaterialButton changeSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSiteBtn == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.distributionSitesSpinner;
      pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView distributionSitesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distributionSitesSpinner == null) {
        break missingId;
      }

      id = R.id.itemDetailsLayout;
      androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.officeSpinnerDescription;
      android.widget.TextView officeSpinnerDescription = ViewBindings.findChildViewById(rootView, id);
      if (officeSpinnerDescription == null) {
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

      // The cast succeeds only if the root element is a ConstraintLayout; a view from another
      // layout fails here even if it carries all nine ids.
      return new ChangeSiteScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelBtn, changeSiteBtn, customRecyclerView, distributionSitesSpinner, itemDetailsLayout, officeSpinnerDescription, progressBar, toolbar, toolbarTitle, 1);
    }
    // Only the first missing id in check order is reported: if cancelBtn and toolbar are both
    // absent, the message names cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
