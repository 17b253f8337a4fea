/*
 * Binds the enter_digits_screen layout: four EditText fields, a button, a progress bar and a
 * toolbar under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which
 * fetches all seven views by id and throws on the first missing one, so every binding that bind
 * returns is complete.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout enter_digits_screen. */
public final class EnterDigitsScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to ConstraintLayout, a layout with another
   * root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText firstDigit;

  @NonNull
  public final EditText fourthDigit;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText secondDigit;

  @NonNull
  public final EditText thirdDigit;

  @NonNull
  public final Toolbar toolbar;

  public EnterDigitsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstDigit, @NonNull EditText fourthDigit, @NonNull MaterialButton okBtn, @NonNull ProgressBar progressBar, @NonNull EditText secondDigit, @NonNull EditText thirdDigit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstDigit = firstDigit;
    this.fourthDigit = fourthDigit;
    this.okBtn = okBtn;
    this.progressBar = progressBar;
    this.secondDigit = secondDigit;
    this.thirdDigit = thirdDigit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterDigitsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterDigitsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, because the inflater uses parent only for layout params and
    // the branch below does any adding, so the returned View is the inflated layout itself.
    View root = inflater.inflate(R.layout.enter_digits_screen, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run firstDigit, fourthDigit, okBtn, progressBar, secondDigit, thirdDigit, toolbar,
   * so if both secondDigit and thirdDigit are missing the error names secondDigit, the earlier
   * one; id always holds the id of the lookup that failed.
   */
  @NonNull
  public static EnterDigitsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstDigit;
      EditText firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.fourthDigit;
      EditText fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondDigit;
      EditText secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      id = R.id.thirdDigit;
      EditText thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new EnterDigitsScreenBinding((ConstraintLayout) rootView, firstDigit, fourthDigit, okBtn, progressBar, secondDigit, thirdDigit, toolbar);
    }
    // The id is always one of those set in the block above, so it resolves to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
