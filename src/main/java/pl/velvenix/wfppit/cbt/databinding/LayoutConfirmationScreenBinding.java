/*
 * Binds the views of a confirmation screen: collector and distributor info items, a message, an OK
 * button, a toolbar and a RecyclerView of witnesses. inflate builds the layout and calls bind on
 * its root. bind requires each of the six children, looking them up in a fixed order. It throws
 * with the first missing id, so the constructor is only reached with every view found.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/** View binding of layout layout_confirmation_screen. */
public final class LayoutConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationScreenItem collectorInfo;

  @NonNull
  public final ConfirmationScreenItem distributorInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found here but not set up; any layout manager and adapter must come from the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView witnessesRecyclerView;

  public LayoutConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConfirmationScreenItem collectorInfo, @NonNull ConfirmationScreenItem distributorInfo, @NonNull TextView message, @NonNull MaterialButton okBtn, @NonNull Toolbar toolbar, @NonNull RecyclerView witnessesRecyclerView) {
    this.rootView = rootView;
    this.collectorInfo = collectorInfo;
    this.distributorInfo = distributorInfo;
    this.message = message;
    this.okBtn = okBtn;
    this.toolbar = toolbar;
    this.witnessesRecyclerView = witnessesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving layout parameters to the later
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the ConstraintLayout root that bind casts below.
    View root = inflater.inflate(R.layout.layout_confirmation_screen, parent, false);
    // This branch needs a non-null parent; with null it throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it at the view that was not found.
    missingId: {
      id = R.id.collectorInfo;
      ConfirmationScreenItem collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }

      id = R.id.distributorInfo;
      ConfirmationScreenItem distributorInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributorInfo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Looked up as a MaterialButton; a different view type under this id fails the cast in
      // findChildViewById.
      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last; if both okBtn and this view were missing, only okBtn would be named.
      id = R.id.witnessesRecyclerView;
      RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutConfirmationScreenBinding((ConstraintLayout) rootView, collectorInfo, distributorInfo, message, okBtn, toolbar, witnessesRecyclerView);
    }
    // Resolves the failed id to a name such as package:id/toolbar so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
