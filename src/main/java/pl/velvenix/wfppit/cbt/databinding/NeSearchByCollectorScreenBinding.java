/*
 * Binds the collector screen, the largest layout here. Bind looks up eighteen views: three
 * ConstraintLayout sections, a Barrier helper, a progress indicator, the button row, several
 * labels and buttons, and an included collector-info block wrapped in its own
 * LayoutCollectorInfoBinding. The inflate overloads build the tree from the layout and finish in
 * bind. The constructor takes the views in the same alphabetical order that bind supplies them.
 * Any absent view stops binding with a NullPointerException naming it, so a binding returned by
 * bind holds every field.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/** View binding of layout ne_search_by_collector_screen. The NE collector screen builds it from the views it looks up. */
public final class NeSearchByCollectorScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the inflated root to ConstraintLayout, so the cast throws
   * ClassCastException if the layout's root changes type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addIdBtn;

  @NonNull
  public final Button addWitnessBtn;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * A nested binding for the included collector-info block, built in bind from the view found by
   * the include's id.
   */
  @NonNull
  public final LayoutCollectorInfoBinding collectorInfo;

  @NonNull
  public final DistributedCardInfoView distributedCardInfo;

  /**
   * One of three ConstraintLayout sections, alongside selectBeneficiaryLayout and verifyIdLayout.
   * All three share a type, so they differ only by their position in the constructor.
   */
  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idType;

  /**
   * A ConstraintLayout helper that draws nothing. Bind still requires its id like any other view,
   * so removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final ConstraintLayout selectBeneficiaryLayout;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout verifyIdLayout;

  @NonNull
  public final TextView verifyIdType;

  /**
   * Parameters follow the order bind passes them. The three Buttons, four TextViews and four
   * ConstraintLayouts share types, so swapping two of the same type still compiles but binds the
   * wrong views.
   */
  public NeSearchByCollectorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button addIdBtn, @NonNull Button addWitnessBtn, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull LinearLayout buttonsContainer, @NonNull LayoutCollectorInfoBinding collectorInfo, @NonNull DistributedCardInfoView distributedCardInfo, @NonNull ConstraintLayout idLayout, @NonNull TextView idMessage, @NonNull TextView idType, @NonNull Barrier messageBarrier, @NonNull Button proceedBtn, @NonNull LinearProgressIndicator progressBar, @NonNull TextView selectBeneficiaryFromListLabel, @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull Spinner selectBeneficiarySpinner, @NonNull Toolbar toolbar, @NonNull ConstraintLayout verifyIdLayout, @NonNull TextView verifyIdType) {
    this.rootView = rootView;
    this.addIdBtn = addIdBtn;
    this.addWitnessBtn = addWitnessBtn;
    this.beneficiaryInfo = beneficiaryInfo;
    this.buttonsContainer = buttonsContainer;
    this.collectorInfo = collectorInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.idLayout = idLayout;
    this.idMessage = idMessage;
    this.idType = idType;
    this.messageBarrier = messageBarrier;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.toolbar = toolbar;
    this.verifyIdLayout = verifyIdLayout;
    this.verifyIdType = verifyIdType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeSearchByCollectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeSearchByCollectorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached by addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ne_search_by_collector_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeSearchByCollectorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Stores each id before its lookup so that a null result breaks out with id naming that view.
    // Lookups run alphabetically, so the first absent view in that order is reported.
    missingId: {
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

      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collectorInfo;
      // Found as a plain View because it is the root of an included layout that gets its own
      // binding next.
      View collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }
      // Receives the included root rather than rootView, so the nested binding starts from the
      // collector-info block. It runs only after that root was found.
      LayoutCollectorInfoBinding binding_collectorInfo = LayoutCollectorInfoBinding.bind(collectorInfo);

      id = R.id.distributedCardInfo;
      DistributedCardInfoView distributedCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      id = R.id.idLayout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idMessage;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.idType;
      TextView idType = ViewBindings.findChildViewById(rootView, id);
      if (idType == null) {
        break missingId;
      }

      id = R.id.messageBarrier;
      Barrier messageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageBarrier == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryFromListLabel;
      TextView selectBeneficiaryFromListLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryFromListLabel == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      ConstraintLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.selectBeneficiarySpinner;
      Spinner selectBeneficiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiarySpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The arguments follow the constructor's alphabetical order, with the nested binding in
      // collectorInfo's place. The cast of rootView throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new NeSearchByCollectorScreenBinding((ConstraintLayout) rootView, addIdBtn, addWitnessBtn, beneficiaryInfo, buttonsContainer, binding_collectorInfo, distributedCardInfo, idLayout, idMessage, idType, messageBarrier, proceedBtn, progressBar, selectBeneficiaryFromListLabel, selectBeneficiaryLayout, selectBeneficiarySpinner, toolbar, verifyIdLayout, verifyIdType);
    }
    // For example, if only verifyIdType were absent, all seventeen earlier lookups succeed, id
    // holds R.id.verifyIdType, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
