/*
 * Binds the two views of security_requirements_screen, a settings button and a text view, under a
 * ConstraintLayout root. The constructor is private, so inflate and bind are the only ways to get
 * an instance. bind checks both IDs in order and throws a NullPointerException that names the
 * first one missing.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout security_requirements_screen. */
public final class SecurityRequirementsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToSettingsButton;

  @NonNull
  public final TextView securityRequirementsTextView;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private SecurityRequirementsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton goToSettingsButton, @NonNull TextView securityRequirementsTextView) {
    this.rootView = rootView;
    this.goToSettingsButton = goToSettingsButton;
    this.securityRequirementsTextView = securityRequirementsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityRequirementsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityRequirementsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. parent is
    // attached to manually and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.security_requirements_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityRequirementsScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, and that id is
    // named in the exception below.
    missingId: {
      id = R.id.goToSettingsButton;
      MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.securityRequirementsTextView;
      TextView securityRequirementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityRequirementsTextView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new SecurityRequirementsScreenBinding((ConstraintLayout) rootView, goToSettingsButton, securityRequirementsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
