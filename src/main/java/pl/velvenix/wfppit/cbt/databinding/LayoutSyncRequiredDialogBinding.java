/*
 * Binds the sync-required dialog, a LinearLayout root holding a message text, a syncNowBtn typed
 * as LinearLayout, and the icon and label bound beside it. This binding has only a parentless
 * inflate, which passes the inflated root straight to bind. bind resolves message, button, icon
 * and label in that order through nested checks. It builds the binding only when all four are
 * found and otherwise throws naming the first missing id.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for layout_sync_required_dialog: the reason a sync is required and the button that
 * starts it, with its icon and label.
 */
public final class LayoutSyncRequiredDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncRequiredMessage;

  /**
   * Typed as LinearLayout rather than Button, so any click handling is set on this container view.
   */
  @NonNull
  public final LinearLayout syncNowBtn;

  @NonNull
  public final ImageView syncNowIcon;

  @NonNull
  public final TextView syncNowLabel;

  private LayoutSyncRequiredDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView syncRequiredMessage,
      @NonNull LinearLayout syncNowBtn, @NonNull ImageView syncNowIcon, @NonNull TextView syncNowLabel) {
    this.rootView = rootView;
    this.syncRequiredMessage = syncRequiredMessage;
    this.syncNowBtn = syncNowBtn;
    this.syncNowIcon = syncNowIcon;
    this.syncNowLabel = syncNowLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncRequiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates with no parent and no attach, so the root gets no container layout params
    // and the caller must place it, for instance as dialog content.
    return bind(inflater.inflate(R.layout.layout_sync_required_dialog, null, false));
  }

  @NonNull
  public static LayoutSyncRequiredDialogBinding bind(@NonNull View rootView) {
    // Each deeper check runs only if the previous view was found; id is reassigned first, so a
    // miss at any depth leaves it on that view.
    int id = R.id.syncRequiredMessage;
    TextView syncRequiredMessage = ViewBindings.findChildViewById(rootView, id);
    if (syncRequiredMessage != null) {
      id = R.id.syncNowBtn;
      LinearLayout syncNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncNowBtn != null) {
        id = R.id.syncNowIcon;
        ImageView syncNowIcon = ViewBindings.findChildViewById(rootView, id);
        if (syncNowIcon != null) {
          id = R.id.syncNowLabel;
          TextView syncNowLabel = ViewBindings.findChildViewById(rootView, id);
          if (syncNowLabel != null) {
            // All four views exist; the cast needs the root to be a LinearLayout.
            return new LayoutSyncRequiredDialogBinding((LinearLayout) rootView, syncRequiredMessage, syncNowBtn,
                syncNowIcon, syncNowLabel);
          }
        }
      }
    }
    // Builds the exception message from the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
