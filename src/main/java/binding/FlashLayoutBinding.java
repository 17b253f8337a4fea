/*
 * Finds the three flash controls under a root view and holds them. bind tries the group, then the
 * off button, then the on button. It stops at the first one that is absent and throws an error
 * naming it. The constructor is private, so each instance has all three views.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;

/**
 * Views of layout_flash_buttons, a merge include, so they are direct children of the scanner
 * screen's root.
 */
public final class FlashLayoutBinding {
  @NonNull
  public final Group flashGroup;

  @NonNull
  public final MaterialButton flashOffBtn;

  @NonNull
  public final MaterialButton flashOnBtn;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private FlashLayoutBinding(@NonNull Group flashGroup, @NonNull MaterialButton flashOffBtn, @NonNull MaterialButton flashOnBtn) {
    this.flashGroup = flashGroup;
    this.flashOffBtn = flashOffBtn;
    this.flashOnBtn = flashOnBtn;
  }

  @NonNull
  public static FlashLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check fails it still holds the id that was not
    // found.
    int id = R.id.flashGroup;
    Group flashGroup = ViewBindings.findChildViewById(rootView, id);
    if (flashGroup != null) {
      id = R.id.flashOffBtn;
      MaterialButton flashOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashOffBtn != null) {
        id = R.id.flashOnBtn;
        MaterialButton flashOnBtn = ViewBindings.findChildViewById(rootView, id);
        if (flashOnBtn != null) {
          return new FlashLayoutBinding(flashGroup, flashOffBtn, flashOnBtn);
        }
      }
    }
    // Reached only when one of the nested null checks fails. For example, a missing flashOnBtn
    // gives a message ending in :id/flashOnBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
