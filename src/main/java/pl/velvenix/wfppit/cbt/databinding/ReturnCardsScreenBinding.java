/*
 * Binds the return_cards_screen layout to typed fields for its cancel and return buttons, item
 * details area, items list, offices spinner, progress bar and toolbar. inflate builds the view
 * tree from the layout resource and passes the root to bind, which finds eight children by id in a
 * fixed order. bind returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find. The public constructor stores whatever views it is given,
 * without those checks.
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

/** View binding of layout return_cards_screen. */
public final class ReturnCardsScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout to fill this field.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  /**
   * A nested ConstraintLayout found by id, separate from the root even though it shares the type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout;

  /**
   * Displays nothing until the caller sets a layout manager and an adapter on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView officesSpinner;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton returnBtn;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Public and unchecked: a binding built here is only as complete as the arguments passed in.
   */
  public ReturnCardsScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout, @NonNull androidx.recyclerview.widget.RecyclerView itemsRecyclerView, @NonNull pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView officesSpinner, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.button.MaterialButton returnBtn, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.itemDetailsLayout = itemDetailsLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.officesSpinner = officesSpinner;
    this.progressBar = progressBar;
    this.returnBtn = returnBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnCardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached; the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnCardsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.return_cards_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnCardsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.itemDetailsLayout;
      androidx.constraintlayout.widget.ConstraintLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      androidx.recyclerview.widget.RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.officesSpinner;
      pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView officesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (officesSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      com.google.android.material.button.MaterialButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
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

      // All eight lookups succeeded; rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ReturnCardsScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelBtn, itemDetailsLayout, itemsRecyclerView, officesSpinner, progressBar, returnBtn, toolbar, toolbarTitle);
    }
    // For example, if officesSpinner is absent, id is still R.id.officesSpinner here and the
    // message ends with its package:id/officesSpinner resource name; views later in the lookup
    // order are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
