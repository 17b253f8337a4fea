/*
 * Gives typed access to the beneficiary_identification_screen layout: two text labels, the
 * document-number input, an OK button and a toolbar. inflate builds the tree and passes its root
 * to bind. bind resolves the five views by id, in field order, and returns them with the root. If
 * any view is absent, bind throws a NullPointerException naming the first missing id, and the
 * views after it are not looked up.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout beneficiary_identification_screen. */
public final class BeneficiaryIdentificationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView enterDocumentLabel;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and unchecked; only bind verifies that each argument was actually found under the root.
   */
  public BeneficiaryIdentificationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView documentTitle, @NonNull TextView enterDocumentLabel, @NonNull EditText documentNumberEditText, @NonNull MaterialButton okBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.documentTitle = documentTitle;
    this.enterDocumentLabel = enterDocumentLabel;
    this.documentNumberEditText = documentNumberEditText;
    this.okBtn = okBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryIdentificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryIdentificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout root for bind; the parent only provides layout
    // params unless attachToParent asks for the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.beneficiary_identification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryIdentificationScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the view that was not found, so the exception below
    // reports it; for example, a missing okBtn is reported after documentTitle, enterDocumentLabel
    // and documentNumberEditText were found.
    missingId: {
      id = R.id.documentTitle;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.enterDocumentLabel;
      TextView enterDocumentLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterDocumentLabel == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new BeneficiaryIdentificationScreenBinding((ConstraintLayout) rootView, documentTitle, enterDocumentLabel, documentNumberEditText, okBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
