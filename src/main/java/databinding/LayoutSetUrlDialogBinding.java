/*
 * Binds layout_set_url_dialog: a LinearLayout root with a TextInputEditText for the URL and
 * cancel, default and OK MaterialButtons. Both inflate overloads end in bind. bind finds the four
 * children by id in that order and returns a binding only if all are there. Otherwise it throws
 * with the resource name of the first missing one. The fields are final, so a binding keeps
 * pointing at the views found when it was built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_set_url_dialog. */
public final class LayoutSetUrlDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText enterUrlEditText;

  @NonNull
  public final MaterialButton setUrlCancelBtn;

  @NonNull
  public final MaterialButton setUrlDefaultBtn;

  @NonNull
  public final MaterialButton setUrlOkBtn;

  private LayoutSetUrlDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText enterUrlEditText, @NonNull MaterialButton setUrlCancelBtn, @NonNull MaterialButton setUrlDefaultBtn, @NonNull MaterialButton setUrlOkBtn) {
    this.rootView = rootView;
    this.enterUrlEditText = enterUrlEditText;
    this.setUrlCancelBtn = setUrlCancelBtn;
    this.setUrlDefaultBtn = setUrlDefaultBtn;
    this.setUrlOkBtn = setUrlOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives the root no parent layout params and leaves placing it
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetUrlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached, so parent only supplies layout params. The add below runs when
    // attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetUrlDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id. For a layout without
    // setUrlDefaultBtn, the message ends in that resource name, and setUrlOkBtn is never looked
    // up.
    missingId: {
      id = R.id.enterUrlEditText;
      TextInputEditText enterUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterUrlEditText == null) {
        break missingId;
      }

      id = R.id.setUrlCancelBtn;
      MaterialButton setUrlCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (setUrlCancelBtn == null) {
        break missingId;
      }

      id = R.id.setUrlDefaultBtn;
      MaterialButton setUrlDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (setUrlDefaultBtn == null) {
        break missingId;
      }

      id = R.id.setUrlOkBtn;
      MaterialButton setUrlOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (setUrlOkBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all four lookups succeed. A
      // different root type throws ClassCastException rather than the missing-view exception.
      return new LayoutSetUrlDialogBinding((LinearLayout) rootView, enterUrlEditText, setUrlCancelBtn, setUrlDefaultBtn, setUrlOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
