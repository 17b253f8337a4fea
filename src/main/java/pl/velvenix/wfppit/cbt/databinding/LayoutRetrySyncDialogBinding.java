/*
 * Binds the retry-sync dialog, a LinearLayout root with a cancel button and a try-again button.
 * inflate creates the tree and bind resolves cancel first, then try again. A binding is returned
 * only when both buttons exist; otherwise bind throws naming the first missing one.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_retry_sync_dialog. */
public final class LayoutRetrySyncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelRetrySyncBtn;

  @NonNull
  public final Button tryAgainBtn;

  /**
   * Private, so every instance comes from bind with both buttons already checked as present.
   */
  private LayoutRetrySyncDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelRetrySyncBtn, @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.cancelRetrySyncBtn = cancelRetrySyncBtn;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetrySyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetrySyncDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at inflate time; attachment is the separate addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_retry_sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetrySyncDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks here, leaving id on the missing button so the throw
    // can name it.
    missingId: {
      id = R.id.cancelRetrySyncBtn;
      Button cancelRetrySyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRetrySyncBtn == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Both buttons exist; the root is cast to LinearLayout and any other root type throws.
      return new LayoutRetrySyncDialogBinding((LinearLayout) rootView, cancelRetrySyncBtn, tryAgainBtn);
    }
    // Turns the missing id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
