/*
 * Binds the views of a two-button confirmation dialog: a title, a description, and cancel and
 * confirm buttons that are each a LinearLayout holding its own TextView. The constructor is
 * private, so bind is the only way to build an instance, and inflate goes through bind. bind looks
 * up all six children by id in the order shown. It throws for the first one missing, so a returned
 * binding always has every field set.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_confirmation_dialog. */
public final class LayoutConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmationDialogTitle;

  @NonNull
  public final TextView confirmationDialogDescription;

  @NonNull
  public final LinearLayout cancelConfirmationBtn;

  @NonNull
  public final TextView cancelBtnTextView;

  @NonNull
  public final LinearLayout confirmBtn;

  @NonNull
  public final TextView confirmBtnTextView;

  /**
   * Private: bindings come only from bind or inflate, which guarantees every field was found under
   * the root.
   */
  private LayoutConfirmationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmationDialogTitle, @NonNull TextView confirmationDialogDescription, @NonNull LinearLayout cancelConfirmationBtn, @NonNull TextView cancelBtnTextView, @NonNull LinearLayout confirmBtn, @NonNull TextView confirmBtnTextView) {
    this.rootView = rootView;
    this.confirmationDialogTitle = confirmationDialogTitle;
    this.confirmationDialogDescription = confirmationDialogDescription;
    this.cancelConfirmationBtn = cancelConfirmationBtn;
    this.cancelBtnTextView = cancelBtnTextView;
    this.confirmBtn = confirmBtn;
    this.confirmBtnTextView = confirmBtnTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.layout_confirmation_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported when several are missing; only the first is
    // named.
    missingId: {
      id = R.id.confirmationDialogTitle;
      TextView confirmationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDialogTitle == null) {
        break missingId;
      }

      id = R.id.confirmationDialogDescription;
      TextView confirmationDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDialogDescription == null) {
        break missingId;
      }

      // The cancel button is a LinearLayout container; its label is the separate cancelBtnTextView
      // looked up next.
      id = R.id.cancelConfirmationBtn;
      LinearLayout cancelConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirmationBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtnTextView;
      TextView cancelBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTextView == null) {
        break missingId;
      }

      // Like the cancel button, confirmBtn is a LinearLayout; its text is set through
      // confirmBtnTextView.
      id = R.id.confirmBtn;
      LinearLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtnTextView;
      TextView confirmBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnTextView == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutConfirmationDialogBinding((LinearLayout) rootView, confirmationDialogTitle, confirmationDialogDescription, cancelConfirmationBtn, cancelBtnTextView, confirmBtn, confirmBtnTextView);
    }
    // Converts the failed id to its full resource name, for example package:id/cancelBtnTextView,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
