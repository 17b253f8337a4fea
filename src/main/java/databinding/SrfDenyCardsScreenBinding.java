/*
 * Gives typed access to the srf_deny_cards_screen layout: a toolbar and its title, box details,
 * several text fields, an editable reason, a progress bar, and cancel and deny buttons. The
 * inflate overloads create the hierarchy from that layout and pass its root to bind. bind resolves
 * all eleven children by id in declaration order. It either returns a binding with every field
 * non-null or throws, so callers never receive a partly filled instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_deny_cards_screen. */
public final class SrfDenyCardsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final TextView boxCardType;

  @NonNull
  public final TextView numberOfValue;

  @NonNull
  public final TextView toFromText;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText reason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton denyBtn;

  /**
   * Private; bind is the only path that builds an instance, and only after all lookups pass.
   */
  private SrfDenyCardsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull BoxDetailsView boxDetails, @NonNull TextView boxCardType, @NonNull TextView numberOfValue, @NonNull TextView toFromText, @NonNull TextView date, @NonNull EditText reason, @NonNull ProgressBar progressBar, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton denyBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.boxDetails = boxDetails;
    this.boxCardType = boxCardType;
    this.numberOfValue = numberOfValue;
    this.toFromText = toFromText;
    this.date = date;
    this.reason = reason;
    this.progressBar = progressBar;
    this.cancelBtn = cancelBtn;
    this.denyBtn = denyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfDenyCardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfDenyCardsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; with false the inflater returns the layout root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.srf_deny_cards_screen, parent, false);
    // A null parent with attachToParent true fails at addView; the single-argument overload always
    // passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfDenyCardsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so on a break id still names the view that failed, and
    // the later steps are skipped.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.boxCardType;
      TextView boxCardType = ViewBindings.findChildViewById(rootView, id);
      if (boxCardType == null) {
        break missingId;
      }

      id = R.id.numberOfValue;
      TextView numberOfValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfValue == null) {
        break missingId;
      }

      id = R.id.toFromText;
      TextView toFromText = ViewBindings.findChildViewById(rootView, id);
      if (toFromText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reason;
      // If the view with id reason exists but is not an EditText, this assignment throws
      // ClassCastException instead of the absent-id exception.
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.denyBtn;
      MaterialButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new SrfDenyCardsScreenBinding((ConstraintLayout) rootView, toolbar, toolbarTitle, boxDetails, boxCardType, numberOfValue, toFromText, date, reason, progressBar, cancelBtn, denyBtn);
    }
    // Example: if every view up to date exists but reason does not, id holds R.id.reason here, and
    // the message ends with that id's resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
