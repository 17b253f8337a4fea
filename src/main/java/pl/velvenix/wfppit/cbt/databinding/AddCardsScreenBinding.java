/*
 * Gives typed access to the add_cards_screen layout: its add, cancel and receive-handover buttons,
 * the custom recycler view, the progress bar, and the toolbar with its title. inflate builds the
 * tree and hands its root to bind. bind looks up each view by id in a fixed order and, if all are
 * found, wraps them with the root in a new instance. Lookups stop at the first absent view, and
 * bind then throws a NullPointerException that carries that view's resource name.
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

/** View binding of layout add_cards_screen. */
public final class AddCardsScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton addBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton receiveHandoverBtn;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Public, so callers can build an instance directly without the checks bind makes; bind is the
   * path that confirms each view exists under the root.
   */
  public AddCardsScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton addBtn, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.button.MaterialButton receiveHandoverBtn, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.customRecyclerView = customRecyclerView;
    this.progressBar = progressBar;
    this.receiveHandoverBtn = receiveHandoverBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root rather than the parent, and
    // bind gets the right view. Attaching happens afterwards through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_cards_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, so the code after the block reports exactly that view. Reaching the return inside
    // the block means all seven views were found.
    missingId: {
      id = R.id.addBtn;
      com.google.android.material.button.MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiveHandoverBtn;
      com.google.android.material.button.MaterialButton receiveHandoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveHandoverBtn == null) {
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

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child view was found.
      return new AddCardsScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addBtn, cancelBtn, customRecyclerView, progressBar, receiveHandoverBtn, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
