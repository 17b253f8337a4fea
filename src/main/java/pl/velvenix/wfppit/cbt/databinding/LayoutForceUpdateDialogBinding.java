/*
 * Wraps the inflated forced-update dialog layout and exposes its two buttons as typed fields. Both
 * inflate overloads end in bind. bind looks each required button up under the root in a fixed
 * order, then either builds the binding or throws naming the first id it could not find. A binding
 * that exists therefore always holds both buttons.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for layout_force_update_dialog: the download and close buttons of the forced update dialog.
 */
public final class LayoutForceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeTheAppBtn;

  @NonNull
  public final MaterialButton downloadNewVersionBtn;

  private LayoutForceUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeTheAppBtn, @NonNull MaterialButton downloadNewVersionBtn) {
    this.rootView = rootView;
    this.closeTheAppBtn = closeTheAppBtn;
    this.downloadNewVersionBtn = downloadNewVersionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container; the caller places it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent without
    // adding it; adding happens just below, so bind always gets the layout's own root. When
    // attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_force_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the missing view.
    missingId: {
      id = R.id.closeTheAppBtn;
      MaterialButton closeTheAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeTheAppBtn == null) {
        break missingId;
      }
      id = R.id.downloadNewVersionBtn;
      MaterialButton downloadNewVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadNewVersionBtn == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new LayoutForceUpdateDialogBinding((LinearLayout) rootView, closeTheAppBtn, downloadNewVersionBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
