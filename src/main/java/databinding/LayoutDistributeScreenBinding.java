/*
 * Binds layout_distribute_screen, whose LinearLayout root carries a TextView found by
 * R.id.distributeToolbarTitle, kept as slotC, and a Toolbar found by R.id.toolbar, kept as slotD.
 * inflate always inflates without attaching and then calls bind. bind checks the two ids in that
 * order and throws naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** Binding for layout_distribute_screen: the NG distribute screen's title (slotC) and toolbar (slotD). */
public final class LayoutDistributeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slotC;

  @NonNull
  public final Toolbar slotD;

  private LayoutDistributeScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView slotC, @NonNull Toolbar slotD) {
    this.rootView = rootView;
    this.slotC = slotC;
    this.slotD = slotD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistributeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // There is no attachToParent flag. parent only supplies layout params, and the caller adds
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layout_distribute_screen, parent, false));
  }

  @NonNull
  public static LayoutDistributeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the id names, so renaming an id in the layout means editing
      // this lookup, not the field.
      id = R.id.distributeToolbarTitle;
      TextView slotC = ViewBindings.findChildViewById(rootView, id);
      if (slotC == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar slotD = ViewBindings.findChildViewById(rootView, id);
      if (slotD == null) {
        break missingId;
      }

      return new LayoutDistributeScreenBinding((LinearLayout) rootView, slotC, slotD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
