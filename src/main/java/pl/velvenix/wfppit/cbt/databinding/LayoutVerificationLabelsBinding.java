/*
 * Binds the verification labels layout: a label text over a chip group holding two chips. inflate
 * produces the tree and bind looks up label, group, first chip and second chip in that order. On
 * success all four are kept with the LinearLayout root. The first missing one makes bind throw
 * with its resource name.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_verification_labels. */
public final class LayoutVerificationLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  /**
   * Both chips are found under the root independently, so bind does not itself check that they sit
   * inside this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  /**
   * Private, so every instance comes from bind with all four views confirmed present.
   */
  private LayoutVerificationLabelsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull ChipGroup chipGroup, @NonNull Chip chipOne, @NonNull Chip chipTwo) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.chipGroup = chipGroup;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; the explicit addView attaches on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_verification_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationLabelsBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in sequence; a null at any step breaks out with id naming that view, so with
    // several missing only the earliest in this order is reported.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipOne;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chipTwo;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      // All views found; a root of another type than LinearLayout throws at this cast.
      return new LayoutVerificationLabelsBinding((LinearLayout) rootView, labelText, chipGroup, chipOne, chipTwo);
    }
    // The resource name of the missing id is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
