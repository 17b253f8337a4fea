/*
 * Binds the search-by-collector screen, and can also hold the views of a second layout in the same
 * fields. The two-argument inflate inflates the screen detached and finds every required child by
 * id in a fixed order. It wraps the collector-info include in a nested binding and records variant
 * 1, and the first missing child aborts with a NullPointerException naming it. The
 * nineteen-argument constructor instead stores other widgets, such as a MaterialButton as rootView
 * and a RadioGroup as proceedButton, and records variant 2. Since fields are typed broadly and
 * getRoot reads variant, callers must check variant before casting a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/**
 * Every field is final and assigned by whichever constructor runs; the first constructor takes
 * variant from its caller, while the second always sets 2.
 */
public final class SearchByCollectorBinding {
  // Which constructor built this binding: 1 for the inflated screen, 2 for the other layout.
  public final int variant;

  /**
   * A ConstraintLayout when built by inflate and a MaterialButton in variant 2; getRoot depends on
   * this difference.
   */
  @NonNull
  public final View rootView;

  /**
   * A Button in variant 1 and a RadioButton in variant 2, which is a Button subclass, so the
   * declared type fits both.
   */
  @NonNull
  public final Button addIdButton;

  /**
   * Typed TextView because inflate stores a Button here and variant 2 an EditText, both TextView
   * subclasses.
   */
  @NonNull
  public final TextView addWitnessButton;

  @NonNull
  public final View beneficiaryInfo;

  /**
   * Typed as Object because variant 1 stores a nested LayoutCollectorInfoBinding binding here and variant 2 stores a
   * RadioButton.
   */
  @NonNull
  public final Object collectorInfo;

  /**
   * Holds the DistributedCardInfoView of variant 1 or the Spinner of variant 2.
   */
  @NonNull
  public final ViewGroup distributedCardInfo;

  /**
   * A ConstraintLayout in variant 1 and a MaterialButton in variant 2; selectBeneficiaryLayout and
   * verifyIdLayout likewise change from ConstraintLayout to EditText.
   */
  @NonNull
  public final View idLayout;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idType;

  @NonNull
  public final View messageBarrier;

  /**
   * A Button in variant 1 but a RadioGroup in variant 2, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View proceedButton;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final View selectBeneficiaryLayout;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View verifyIdLayout;

  @NonNull
  public final TextView verifyIdType;

  /**
   * Stores every argument as given without checks; inflate passes 1 as variant, which getRoot
   * handles in its default branch.
   */
  public SearchByCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addIdButton, @NonNull Button addWitnessButton,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull LinearLayout buttonsContainer,
      @NonNull LayoutCollectorInfoBinding collectorInfo,
      @NonNull DistributedCardInfoView distributedCardInfo,
      @NonNull ConstraintLayout idLayout, @NonNull TextView idMessage, @NonNull TextView idType,
      @NonNull Barrier messageBarrier, @NonNull Button proceedButton,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView selectBeneficiaryFromListLabel,
      @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull Spinner selectBeneficiarySpinner,
      @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout verifyIdLayout,
      @NonNull TextView verifyIdType, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.addIdButton = addIdButton;
    this.addWitnessButton = addWitnessButton;
    this.beneficiaryInfo = beneficiaryInfo;
    this.collectorInfo = collectorInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.idLayout = idLayout;
    this.idMessage = idMessage;
    this.idType = idType;
    this.messageBarrier = messageBarrier;
    this.proceedButton = proceedButton;
    this.progressBar = progressBar;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.toolbar = toolbar;
    this.verifyIdLayout = verifyIdLayout;
    this.verifyIdType = verifyIdType;
  }

  /**
   * Passing parent lets the inflater derive layout parameters for the root, but the root is left
   * unattached; the three-argument overload adds it when asked.
   */
  @NonNull
  public static SearchByCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.search_by_collector_screen, parent, false);
    // Each required child view is looked up in turn; the first missing one aborts with its id.
    int id;
    // A failed check breaks out with id still set, so the later lookups never run. For example, if
    // idType is missing, the throw reports R.id.idType and messageBarrier onward is never
    // searched.
    missingId: {
      id = R.id.addIdBtn;
      Button addIdButton = ViewBindings.findChildViewById(rootView, id);
      if (addIdButton == null) {
        break missingId;
      }

      id = R.id.addWitnessBtn;
      Button addWitnessButton = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessButton == null) {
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
      View collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }
      // collectorInfo is an included layout: its root is found as a plain View and then bound, so
      // the field holds the nested LayoutCollectorInfoBinding.
      LayoutCollectorInfoBinding binding_collectorInfo = LayoutCollectorInfoBinding.bind(collectorInfo);

      id = R.id.distributedCardInfo;
      DistributedCardInfoView distributedCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributedCardInfo == null) {
        break missingId;
      }

      // Must be present for inflate to succeed, as must toolbarTitle and verifyIdTitle below,
      // though none of them is stored in the binding.
      id = R.id.editIdBtn;
      TextView editIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (editIdBtn == null) {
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
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.verifyIdLayout;
      ConstraintLayout verifyIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdLayout == null) {
        break missingId;
      }

      id = R.id.verifyIdTitle;
      TextView verifyIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdTitle == null) {
        break missingId;
      }

      id = R.id.verifyIdType;
      TextView verifyIdType = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the final 1 marks the
      // binding as variant 1.
      return new SearchByCollectorBinding((ConstraintLayout) rootView, addIdButton, addWitnessButton,
          beneficiaryInfo, buttonsContainer, binding_collectorInfo, distributedCardInfo,
          idLayout, idMessage, idType, messageBarrier, proceedButton, progressBar,
          selectBeneficiaryFromListLabel, selectBeneficiaryLayout, selectBeneficiarySpinner, toolbar,
          verifyIdLayout, verifyIdType, 1);
    }
    // Reached only via break, with id naming the first child not found; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Variant 2 returns its rootView uncast; the other branches cast, and no shown constructor sets variant to 0. The cast
   * holds only when rootView is a ConstraintLayout, as the inflate path supplies.
   */
  @NonNull
  public final View getRoot() {
    // Variant 1, produced by inflate, falls to the default branch and returns the root cast to
    // ConstraintLayout.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 2:
        // In variant 2 the root is a MaterialButton, so casting it to ConstraintLayout would throw
        // ClassCastException.
        return rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  // Builds the second layout variant; the containing layout itself is not kept.
  public SearchByCollectorBinding(@NonNull LinearLayout container, @NonNull MaterialButton rootView,
      @NonNull MaterialButton idLayout, @NonNull EditText selectBeneficiaryLayout,
      @NonNull TextView idMessage, @NonNull EditText verifyIdLayout, @NonNull TextView idType,
      @NonNull Spinner selectBeneficiarySpinner, @NonNull RadioButton addIdButton,
      @NonNull EditText addWitnessButton, @NonNull TextView selectBeneficiaryFromListLabel,
      @NonNull RadioGroup proceedButton, @NonNull EditText beneficiaryInfo,
      @NonNull RadioButton collectorInfo, @NonNull Spinner distributedCardInfo,
      @NonNull EditText messageBarrier, @NonNull TextView verifyIdType, @NonNull Toolbar toolbar,
      @NonNull EditText progressBar) {
    // Set directly rather than taken as a parameter, so every instance from this constructor
    // reports variant 2. All nineteen final fields must still be assigned here for the class to
    // compile.
    variant = 2;
    // The MaterialButton argument becomes the root of this variant.
    this.rootView = rootView;
    this.idLayout = idLayout;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.idMessage = idMessage;
    this.verifyIdLayout = verifyIdLayout;
    this.idType = idType;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.addIdButton = addIdButton;
    this.addWitnessButton = addWitnessButton;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.proceedButton = proceedButton;
    this.beneficiaryInfo = beneficiaryInfo;
    this.collectorInfo = collectorInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.messageBarrier = messageBarrier;
    this.verifyIdType = verifyIdType;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }


  /** The add-id button, under its view id. */
  public Button getAddIdBtn() {
    // Returns the field as declared; in variant 2 the object behind it is a RadioButton.
    return addIdButton;
  }

  /** The add-witness button, under its view id. */
  public TextView getAddWitnessBtn() {
    // Returns a Button in variant 1 and an EditText in variant 2.
    return addWitnessButton;
  }

  /** The proceed button, under its view id. */
  public View getProceedBtn() {
    // Callers need variant to know whether a cast to Button holds; in variant 2 it would throw
    // ClassCastException.
    return proceedButton;
  }


  /** Inflates the screen, attaching it to parent when asked. */
  @NonNull
  public static SearchByCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first, so the root already has layout parameters from parent before it is
    // added.
    SearchByCollectorBinding binding = inflate(inflater, parent);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // getRoot returns the ConstraintLayout root here because inflate always builds variant 1.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

}
