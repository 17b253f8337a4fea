/*
 * Holds the three views of a no-access screen: a message TextView and a logout button under a
 * ConstraintLayout root. All three are set once by the public constructor, and getRoot returns the
 * same object as the public root field.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of no_access_screen, looked up by NoAccessScreen.
 */
public final class NoAccessScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton noAccessLogoutBtn;

  @NonNull
  public final TextView noAccessTextView;

  public NoAccessScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton noAccessLogoutBtn, @NonNull TextView noAccessTextView) {
    this.root = root;
    this.noAccessLogoutBtn = noAccessLogoutBtn;
    this.noAccessTextView = noAccessTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
