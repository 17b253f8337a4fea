/*
 * Binds layout_photo_match_chip, a LinearLayout root holding a chip group and a chip named
 * photoMatchChip. It mirrors the photo-match binding but uses a different chip id and reverses the
 * lookup order. inflate hands the root to bind. bind first finds the group and then the chip, and
 * builds the binding only when both exist.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_photo_match_chip. */
public final class LayoutPhotoMatchChipBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroup;

  @NonNull
  public final com.google.android.material.chip.Chip photoMatchChip;

  /**
   * Public constructor: a binding can be made directly from a root, group and chip, without the
   * checks in bind.
   */
  public LayoutPhotoMatchChipBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.chip.ChipGroup chipGroup, @NonNull com.google.android.material.chip.Chip photoMatchChip) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.photoMatchChip = photoMatchChip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoMatchChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoMatchChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; the addView below attaches only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_match_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoMatchChipBinding bind(@NonNull View rootView) {
    int id;
    // The group is checked first here, the reverse of the photo-match binding, so with both views
    // absent the group's id is reported.
    missingId: {
      id = R.id.chipGroup;
      com.google.android.material.chip.ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.photoMatchChip;
      com.google.android.material.chip.Chip photoMatchChip = ViewBindings.findChildViewById(rootView, id);
      if (photoMatchChip == null) {
        break missingId;
      }

      // Group and chip both found; a non-LinearLayout root would fail at this cast.
      return new LayoutPhotoMatchChipBinding((android.widget.LinearLayout) rootView, chipGroup, photoMatchChip);
    }
    // The exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
