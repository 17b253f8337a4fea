/*
 * Binds the photo-match layout: a chip inside a chip group under a LinearLayout root. inflate
 * creates the views and bind resolves chip, then chip group. If both are found they are kept as
 * fields for callers to set text or state on; if not, bind throws naming the first missing id.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_photo_match, the photo-match include of the beneficiary screens. */
public final class LayoutPhotoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Public constructor, so a binding can be built from views obtained without bind's lookup and
   * null checks.
   */
  public LayoutPhotoMatchBinding(@NonNull LinearLayout rootView, @NonNull Chip chip, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chip = chip;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens through addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photo_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoMatchBinding bind(@NonNull View rootView) {
    int id;
    // chip is searched before chipGroup, so if both are missing the chip's id is the one reported.
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Both chip views exist here; the root must be a LinearLayout or the cast throws.
      return new LayoutPhotoMatchBinding((LinearLayout) rootView, chip, chipGroup);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
