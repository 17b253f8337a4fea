/*
 * Binds the document-grid layout: a single GridView inside a ConstraintLayout root. inflate
 * creates the layout and passes its root to bind. bind returns a binding only when the GridView is
 * found and throws otherwise.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_document_grid. */
public final class LayoutDocumentGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridView;

  public LayoutDocumentGridBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root takes its layout parameters from whatever it is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_document_grid, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentGridBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a break here always means gridView was missing.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutDocumentGridBinding((ConstraintLayout) rootView, gridView);
    }
    // Resolves the id to a name such as package:id/gridView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
