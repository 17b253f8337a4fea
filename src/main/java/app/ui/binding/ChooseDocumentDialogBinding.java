/*
 * Binds a choose-document dialog: a ConstraintLayout root holding cancel and confirm TextViews and
 * a Spinner. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * the three children in order and throws, naming the first missing one. The constructor is public,
 * so a caller that already has the views can skip the lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_choose_document_dialog. */
public final class ChooseDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final android.widget.TextView confirmBtn;

  @NonNull
  public final android.widget.Spinner spinner;

  public ChooseDocumentDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView cancelBtn, @NonNull android.widget.TextView confirmBtn, @NonNull android.widget.Spinner spinner, int kind) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDocumentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Not attaching here
    // keeps the returned view the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_choose_document_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDocumentDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left as it is on a miss, so the exception names the failing
    // view. For example, a found cancelBtn and a missing confirmBtn report confirmBtn.
    int id;
    // A break skips the return inside the block, so reaching the code after it always means a
    // lookup found nothing.
    missingId: {
      id = R.id.cancelBtn;
      android.widget.TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      android.widget.TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      android.widget.Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChooseDocumentDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelBtn, confirmBtn, spinner, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
