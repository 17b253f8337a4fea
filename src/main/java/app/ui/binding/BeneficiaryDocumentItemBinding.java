/*
 * Holds the views of one beneficiary document row: a LinearLayout root and two TextViews for the
 * document's name and number. inflate builds the row from its layout with no parent and passes the
 * result to bind. bind looks up both TextViews under the root and throws, naming the first id it
 * cannot find, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for layout_beneficiary_document_item: one document of a beneficiary, its number and its
 * bracketed name.
 */
public final class BeneficiaryDocumentItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentNumber;

  private BeneficiaryDocumentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView documentName,
      @NonNull TextView documentNumber) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.documentNumber = documentNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes from XML are not turned into layout
    // params, so the container that later adds the row supplies them.
    return bind(inflater.inflate(R.layout.layout_beneficiary_document_item, null, false));
  }

  @NonNull
  public static BeneficiaryDocumentItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a miss it names the view that failed. For example, a
    // found documentName and a missing documentNumber report documentNumber.
    int id = R.id.documentName;
    TextView documentName = ViewBindings.findChildViewById(rootView, id);
    if (documentName != null) {
      id = R.id.documentNumber;
      TextView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber != null) {
        // Reached only when both lookups succeed. The cast throws ClassCastException if the
        // layout's root is not a LinearLayout.
        return new BeneficiaryDocumentItemBinding((LinearLayout) rootView, documentName, documentNumber);
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
