/*
 * Binds the views of search_by_collector_screen, whose root is a ConstraintLayout. The collector
 * section is an included layout, so it is held as its own LayoutCollectorInfoBinding and not as a
 * single view. inflate creates the layout and passes the root to bind. bind then finds sixteen
 * children by ID in field order, wrapping the collectorInfo view in its nested binding on the way.
 * It constructs the binding only after every lookup succeeds. The first missing ID stops the
 * search and is reported by resource name as a NullPointerException.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/** View binding of layout search_by_collector_screen, the search-by-collector screen. */
public final class SearchByCollectorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is a LinearProgressIndicator, unlike the plain ProgressBar fields on the other screens in
   * this package, so Material indicator methods can be called on it.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  /**
   * Not a view but the binding of an included layout; the views inside that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutCollectorInfoBinding collectorInfo;

  @NonNull
  public final DistributedCardInfoView distributedCardInfo;

  @NonNull
  public final ConstraintLayout selectBeneficiaryLayout;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final TextView idType;

  @NonNull
  public final ConstraintLayout verifyIdLayout;

  @NonNull
  public final TextView verifyIdType;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final Button addIdBtn;

  @NonNull
  public final Button addWitnessBtn;

  @NonNull
  public final Button proceedBtn;

  /**
   * The constructor is public and stores every argument as given, without any checks. The
   * parameter order matches the field order, and bind passes its arguments in that same order.
   */
  public SearchByCollectorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearProgressIndicator progressBar, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull LayoutCollectorInfoBinding collectorInfo, @NonNull DistributedCardInfoView distributedCardInfo, @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull TextView selectBeneficiaryFromListLabel, @NonNull Spinner selectBeneficiarySpinner, @NonNull ConstraintLayout idLayout, @NonNull TextView idType, @NonNull ConstraintLayout verifyIdLayout, @NonNull TextView verifyIdType, @NonNull TextView idMessage, @NonNull Button addIdBtn, @NonNull Button addWitnessBtn, @NonNull Button proceedBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.collectorInfo = collectorInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.idLayout = idLayout;
    this.idType = idType;
    this.verifyIdLayout = verifyIdLayout;
    this.verifyIdType = verifyIdType;
    this.idMessage = idMessage;
    this.addIdBtn = addIdBtn;
    this.addWitnessBtn = addWitnessBtn;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByCollectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchByCollectorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, not the parent.
    // Attaching is done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_by_collector_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchByCollectorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if both idType and
    // proceedBtn are missing, only idType is reported, because its lookup comes tenth and
    // proceedBtn's comes sixteenth.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.collectorInfo;
      // Looked up as a plain View because only its root is needed here; it is typed through
      // LayoutCollectorInfoBinding just below.
      View collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }
      // Wraps the found view in its binding type before the search goes on. This is the only
      // lookup whose result is stored as a binding and not as the view itself.
      LayoutCollectorInfoBinding binding_collectorInfo = LayoutCollectorInfoBinding.bind(collectorInfo);

      id = R.id.distributedCardInfo;
      DistributedCardInfoView distributedCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      ConstraintLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryFromListLabel;
      TextView selectBeneficiaryFromListLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryFromListLabel == null) {
        break missingId;
      }

      id = R.id.selectBeneficiarySpinner;
      Spinner selectBeneficiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiarySpinner == null) {
        break missingId;
      }

      id = R.id.idLayout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idType;
      TextView idType = ViewBindings.findChildViewById(rootView, id);
      if (idType == null) {
        break missingId;
      }

      id = R.id.verifyIdLayout;
      ConstraintLayout verifyIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdLayout == null) {
        break missingId;
      }

      id = R.id.verifyIdType;
      TextView verifyIdType = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdType == null) {
        break missingId;
      }

      id = R.id.idMessage;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.addIdBtn;
      Button addIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (addIdBtn == null) {
        break missingId;
      }

      id = R.id.addWitnessBtn;
      Button addWitnessBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessBtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The root must actually be a
      // ConstraintLayout, or this cast throws a ClassCastException.
      return new SearchByCollectorScreenBinding((ConstraintLayout) rootView, toolbar, progressBar, beneficiaryInfo, binding_collectorInfo, distributedCardInfo, selectBeneficiaryLayout, selectBeneficiaryFromListLabel, selectBeneficiarySpinner, idLayout, idType, verifyIdLayout, verifyIdType, idMessage, addIdBtn, addWitnessBtn, proceedBtn);
    }
    // id still holds the ID whose lookup failed, because each assignment to it comes just before
    // that ID's lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

