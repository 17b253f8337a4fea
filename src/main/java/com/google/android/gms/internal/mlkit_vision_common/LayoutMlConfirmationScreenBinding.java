/*
 * Gives typed access to the confirmation screen's views. inflate creates the layout unattached,
 * adds it to the parent on request, and passes the root to bind. bind looks up six required
 * children in a fixed order and throws an error naming the first missing one. The constructor is
 * public, so a caller may also build the binding from views it already holds. One TextView fills
 * two fields, so there are seven fields holding six distinct views.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/**
 * The app's view binding of layout layout_ml_confirmation_screen, in the package its screens import
 * it from. successMessage is the success text under the name the TD screen reads it by.
 */
public final class LayoutMlConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationScreenItem collectorInfo;

  @NonNull
  public final ConfirmationScreenItem distributorInfo;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView successText;

  /**
   * Always the same TextView as successText, because the constructor assigns both from one
   * argument. Text or visibility set through either field shows on that single view.
   */
  @NonNull
  public final TextView successMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView witnessesInfoRecyclerView;

  public LayoutMlConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConfirmationScreenItem collectorInfo, @NonNull ConfirmationScreenItem distributorInfo, @NonNull MaterialButton doneButton, @NonNull TextView successText, @NonNull Toolbar toolbar, @NonNull RecyclerView witnessesInfoRecyclerView) {
    this.rootView = rootView;
    this.collectorInfo = collectorInfo;
    this.distributorInfo = distributorInfo;
    this.doneButton = doneButton;
    this.successText = successText;
    // Aliases successText instead of taking its own argument, so the two fields cannot point to
    // different views.
    this.successMessage = successText;
    this.toolbar = toolbar;
    this.witnessesInfoRecyclerView = witnessesInfoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMlConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches the root. The parent only supplies layout params for it.
   */
  @NonNull
  public static LayoutMlConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutMlConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent's layout params still apply, then adds the
    // view by hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_ml_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMlConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was absent.
    // Only a run in which all six lookups succeed returns.
    missingId: {
      id = R.id.collectorInfo;
      ConfirmationScreenItem collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }

      id = R.id.distributorInfo;
      ConfirmationScreenItem distributorInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributorInfo == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // This one lookup fills both successText and successMessage.
      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.witnessesInfoRecyclerView;
      RecyclerView witnessesInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesInfoRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of the wrong type fails only after every
      // view has been found.
      return new LayoutMlConfirmationScreenBinding((ConstraintLayout) rootView, collectorInfo, distributorInfo, doneButton, successText, toolbar, witnessesInfoRecyclerView);
    }
    // getResourceName turns the last id tried into package:type/entry text. For example, a missing
    // doneButton ends the message with :id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
