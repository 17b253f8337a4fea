/*
 * Binds the views of a collector-choice dialog: a RadioGroup of collectors between cancel and
 * confirm text buttons. inflate creates the layout and calls bind on its root. bind fetches the
 * three children by id and builds the binding only when all of them are found. Otherwise it throws
 * with the name of the first missing id.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_choose_collector_dialog. */
public final class LayoutChooseCollectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RadioGroup collectorsRadioGroup;

  @NonNull
  public final TextView confirmBtn;

  public LayoutChooseCollectorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull RadioGroup collectorsRadioGroup, @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.collectorsRadioGroup = collectorsRadioGroup;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCollectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are left for the later container
    // to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCollectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. Attaching happens in the next step, so the value handed
    // to bind is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.layout_choose_collector_dialog, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCollectorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id still set to the failed id. Only a full
    // pass reaches the return.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Looked up as a RadioGroup; a view of another type under this id fails the generic cast
      // inside findChildViewById.
      id = R.id.collectorsRadioGroup;
      RadioGroup collectorsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (collectorsRadioGroup == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout for
      // this cast.
      return new LayoutChooseCollectorDialogBinding((LinearLayout) rootView, cancelBtn, collectorsRadioGroup, confirmBtn);
    }
    // Turns the numeric id into its resource name for the message, for example
    // package:id/confirmBtn when confirmBtn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
