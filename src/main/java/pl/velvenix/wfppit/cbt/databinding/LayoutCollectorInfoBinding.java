/*
 * Binds the collector-info include, three TextViews for birthday, gender and phone number under a
 * LinearLayout root. inflate creates the layout and hands its root to bind. bind, and a, which
 * only delegates to it, look up the children in a fixed order and throw for the first one not
 * found. A binding is returned only when all three are present.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_collector_info, the collector-info include. */
public final class LayoutCollectorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView phoneNumber;

  public LayoutCollectorInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday, @NonNull TextView gender, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.gender = gender;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams from a parent at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so bind always receives the
    // include's own root.
    View root = inflater.inflate(R.layout.layout_collector_info, parent, false);
    // Needs a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** {@link #bind} under the merged binding's name, as the NE search-by modify-id screen calls it. */
  @NonNull
  public static LayoutCollectorInfoBinding a(@NonNull View rootView) {
    // Same result as bind, including the exception when a child view is missing.
    return bind(rootView);
  }

  @NonNull
  public static LayoutCollectorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view's id and jumps past the return to the throw below.
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; binding a view whose root is another type
      // throws ClassCastException.
      return new LayoutCollectorInfoBinding((LinearLayout) rootView, birthday, gender, phoneNumber);
    }
    // Builds the error text from the full resource name of the missing id, for example
    // package:id/gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
