/*
 * Holds the two child views of the item_connected_device layout, an image and a label under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which finds both
 * children by id. If either is missing, bind throws with the resource name of the first one not
 * found.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout item_connected_device. */
public final class ItemConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceLabel;

  /**
   * Public and unchecked: it stores whatever views it is given, so only bind guarantees that they
   * exist.
   */
  public ItemConnectedDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceImg, @NonNull TextView deviceLabel) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceLabel = deviceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachToRoot false returns this item's own root, which
    // bind casts. Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedDeviceBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path knows which view was missing.
    int id;
    // deviceImg is checked before deviceLabel, so if both are absent the error reports deviceImg.
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.deviceLabel;
      TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemConnectedDeviceBinding((ConstraintLayout) rootView, deviceImg, deviceLabel);
    }
    // Turns the int id into its resource name, for example the name of R.id.deviceLabel when only
    // the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
