/*
 * Turns the locked_screen layout into a typed holder. Each inflate overload builds the view tree
 * and hands its root to bind, which looks up a button, a text view and an image view by id and
 * stores them with the root. The constructor is private, so every instance comes from a bind in
 * which all three lookups succeeded.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout locked_screen. */
public final class LockedScreenBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind; getRoot returns it as the view to show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authenticateButton;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ImageView logo;

  private LockedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button authenticateButton, @NonNull TextView infoTextView, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.authenticateButton = authenticateButton;
    this.infoTextView = infoTextView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the result is the layout's own root rather than
    // parent. The addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.locked_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedScreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null and jump to the throw, where id still names that view.
    // For example, a missing logo yields a message ending in the logo id's resource name.
    missingId: {
      id = R.id.authenticateButton;
      Button authenticateButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticateButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new LockedScreenBinding((ConstraintLayout) rootView, authenticateButton, infoTextView, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
