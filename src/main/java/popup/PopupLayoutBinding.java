/*
 * View binding for the pop_up_btn_list layout. Callers either inflate the layout or bind an
 * existing root. bind looks up the three button TextViews by ID and wraps them, together with the
 * LinearLayout root, in one immutable object. Callers then read firstBtn, secondBtn and thirdBtn,
 * or call getRoot.
 */
package popup;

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

/** View binding of layout pop_up_btn_list, the buttons of a popup menu. */
public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstBtn;

  @NonNull
  public final TextView secondBtn;

  @NonNull
  public final TextView thirdBtn;

  public PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView firstBtn, @NonNull TextView secondBtn, @NonNull TextView thirdBtn) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.thirdBtn = thirdBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is added by hand only when asked, so bind gets
    // the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_btn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break carries the first missing ID out of
    // the block. For example, a missing secondBtn leaves id at R.id.secondBtn.
    missingId: {
      id = R.id.firstBtn;
      TextView firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      TextView secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.thirdBtn;
      TextView thirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new PopupLayoutBinding((LinearLayout) rootView, firstBtn, secondBtn, thirdBtn);
    }
    // The message names the missing view by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
