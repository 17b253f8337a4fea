/*
 * Binds the inflated cg_verification_confirmation_screen layout to typed fields for its toolbar, a
 * FrameLayout message container, the message text, a ConfirmationScreenItem and an OK button.
 * Inflation always passes through bind, which checks the five IDs in order and throws on the first
 * absent one. The constructor is private, so bind is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout cg_verification_confirmation_screen. */
public final class CgVerificationConfirmationScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind produces it by casting the given view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConfirmationScreenItem distributionInfo;

  @NonNull
  public final MaterialButton okBtn;

  private CgVerificationConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout messageContainer, @NonNull TextView message, @NonNull ConfirmationScreenItem distributionInfo, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageContainer = messageContainer;
    this.message = message;
    this.distributionInfo = distributionInfo;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CgVerificationConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CgVerificationConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, because an attaching inflate would return
    // parent instead of the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.cg_verification_confirmation_screen, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CgVerificationConfirmationScreenBinding bind(@NonNull View rootView) {
    // The most recent ID tried; after a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      // message is looked up from the root, not from messageContainer, so it only needs to exist
      // somewhere under the root.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.distributionInfo;
      ConfirmationScreenItem distributionInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributionInfo == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new CgVerificationConfirmationScreenBinding((ConstraintLayout) rootView, toolbar, messageContainer, message, distributionInfo, okBtn);
    }
    // Resolves the ID to its resource name for the message. For example, a missing
    // distributionInfo yields a message ending in id/distributionInfo, and okBtn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
