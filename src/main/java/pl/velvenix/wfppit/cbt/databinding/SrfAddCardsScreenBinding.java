/*
 * Binds the eight views of srf_add_cards_screen under a ConstraintLayout root: the toolbar and its
 * title, a KeyValueInfoView, a CustomRecyclerView, a progress bar and three Material buttons. The
 * constructor is private, so instances come only from bind, which inflate calls on the newly
 * inflated root. bind resolves each ID in field order and builds the binding once all eight
 * resolve. The first one that is absent is reported by resource name through a
 * NullPointerException.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_add_cards_screen. */
public final class SrfAddCardsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A KeyValueInfoView, not a plain TextView, so its content is set through that view's own API.
   */
  @NonNull
  public final KeyValueInfoView totalPICountView;

  /**
   * Typed as the project's CustomRecyclerView rather than androidx RecyclerView, so members
   * defined only on that class can be called on it.
   */
  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton receiveHandoverBtn;

  @NonNull
  public final MaterialButton addBtn;

  /**
   * Private, so a binding exists only after bind has found every view it holds.
   */
  private SrfAddCardsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull KeyValueInfoView totalPICountView, @NonNull CustomRecyclerView customRecyclerView, @NonNull ProgressBar progressBar, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton receiveHandoverBtn, @NonNull MaterialButton addBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalPICountView = totalPICountView;
    this.customRecyclerView = customRecyclerView;
    this.progressBar = progressBar;
    this.cancelBtn = cancelBtn;
    this.receiveHandoverBtn = receiveHandoverBtn;
    this.addBtn = addBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfAddCardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfAddCardsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root and not the parent. The attach step below is separate
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.srf_add_cards_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfAddCardsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in fixed order. If both toolbarTitle and addBtn are absent, the error names
    // toolbarTitle, because it is checked second and the search stops there.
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

      id = R.id.totalPICountView;
      KeyValueInfoView totalPICountView = ViewBindings.findChildViewById(rootView, id);
      if (totalPICountView == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.receiveHandoverBtn;
      MaterialButton receiveHandoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveHandoverBtn == null) {
        break missingId;
      }

      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new SrfAddCardsScreenBinding((ConstraintLayout) rootView, toolbar, toolbarTitle, totalPICountView, customRecyclerView, progressBar, cancelBtn, receiveHandoverBtn, addBtn);
    }
    // id holds the last ID that was tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
