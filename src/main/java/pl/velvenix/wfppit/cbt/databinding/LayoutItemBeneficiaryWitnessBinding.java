/*
 * Binds one witness row of a beneficiary list, a ConstraintLayout root holding three text views
 * for the witness number, id type and id number. Callers get the row either by inflating it,
 * optionally into a parent, or by binding an already inflated view. bind looks up the three views
 * in the order id number, id type, number. It returns a binding only when all are found and
 * otherwise throws with the name of the first absent one.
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

/** View binding of layout layout_item_beneficiary_witness. */
public final class LayoutItemBeneficiaryWitnessBinding implements ViewBinding {
  /**
   * Root kept as a ConstraintLayout, the type bind casts to; getRoot returns it so the caller can
   * add the row to a list or container.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView witnessIdNumber;

  @NonNull
  public final android.widget.TextView witnessIdType;

  @NonNull
  public final android.widget.TextView witnessNumber;

  private LayoutItemBeneficiaryWitnessBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView witnessIdNumber, @NonNull android.widget.TextView witnessIdType, @NonNull android.widget.TextView witnessNumber) {
    this.rootView = rootView;
    this.witnessIdNumber = witnessIdNumber;
    this.witnessIdType = witnessIdType;
    this.witnessNumber = witnessNumber;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBeneficiaryWitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; a row inflated this way has no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBeneficiaryWitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the row is added to parent only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_beneficiary_witness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBeneficiaryWitnessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so with two views absent only the
    // earlier one in this order is reported.
    missingId: {
      id = R.id.witnessIdNumber;
      android.widget.TextView witnessIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (witnessIdNumber == null) {
        break missingId;
      }

      id = R.id.witnessIdType;
      android.widget.TextView witnessIdType = ViewBindings.findChildViewById(rootView, id);
      if (witnessIdType == null) {
        break missingId;
      }

      id = R.id.witnessNumber;
      android.widget.TextView witnessNumber = ViewBindings.findChildViewById(rootView, id);
      if (witnessNumber == null) {
        break missingId;
      }

      // All three text views were found; a root of another type than ConstraintLayout would fail
      // at this cast.
      return new LayoutItemBeneficiaryWitnessBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, witnessIdNumber, witnessIdType, witnessNumber);
    }
    // The missing id is converted to its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
