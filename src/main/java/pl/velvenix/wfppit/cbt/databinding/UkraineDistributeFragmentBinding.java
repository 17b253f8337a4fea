/*
 * Gives typed access to the ten required children of the ukraine_distribute_fragment layout
 * through public final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by id, in alphabetical order of the field names, and builds the
 * binding. If a child is missing, bind stops at the first absent one and throws a
 * NullPointerException naming it. Instances come only from bind, so every field of a returned
 * binding is non-null, and getRoot hands back the root for display.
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

/** View binding of layout ukraine_distribute_fragment. */
public final class UkraineDistributeFragmentBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; it is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final android.widget.TextView cardMatched;

  @NonNull
  public final android.widget.LinearLayout cardScannedLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton distributeBtn;

  @NonNull
  public final android.widget.TextView distributionPointName;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout scanCardLayout;

  /**
   * This nested ConstraintLayout is a separate view from rootView and is found by id like any
   * other child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scanLayout;

  @NonNull
  public final android.widget.TextView scanVoucherText;

  @NonNull
  public final android.widget.TextView scanVoucherTextDetails;

  /**
   * The constructor is private, so the checks in bind cannot be bypassed; it only stores the ten
   * views and the root.
   */
  private UkraineDistributeFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull android.widget.TextView cardMatched, @NonNull android.widget.LinearLayout cardScannedLayout, @NonNull com.google.android.material.button.MaterialButton distributeBtn, @NonNull android.widget.TextView distributionPointName, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.LinearLayout scanCardLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout scanLayout, @NonNull android.widget.TextView scanVoucherText, @NonNull android.widget.TextView scanVoucherTextDetails) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardMatched = cardMatched;
    this.cardScannedLayout = cardScannedLayout;
    this.distributeBtn = distributeBtn;
    this.distributionPointName = distributionPointName;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.scanLayout = scanLayout;
    this.scanVoucherText = scanVoucherText;
    this.scanVoucherTextDetails = scanVoucherTextDetails;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UkraineDistributeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload forwards a null parent and no attaching, so the root is created detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UkraineDistributeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Attaching happens
    // separately below, so an attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ukraine_distribute_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a root already added to the parent remains there, because nothing removes
    // it.
    return bind(root);
  }

  @NonNull
  public static UkraineDistributeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this labelled block leaves id equal to
    // the first id that was not found. If only scanLayout were absent, the eight lookups before it
    // would succeed and id would be R.id.scanLayout at the break.
    missingId: {
      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      android.widget.TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      android.widget.LinearLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      com.google.android.material.button.MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.distributionPointName;
      android.widget.TextView distributionPointName = ViewBindings.findChildViewById(rootView, id);
      if (distributionPointName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      android.widget.LinearLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      androidx.constraintlayout.widget.ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scanVoucherText;
      android.widget.TextView scanVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (scanVoucherText == null) {
        break missingId;
      }

      id = R.id.scanVoucherTextDetails;
      android.widget.TextView scanVoucherTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanVoucherTextDetails == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups returned views. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new UkraineDistributeFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelBtn, cardMatched, cardScannedLayout, distributeBtn, distributionPointName, progressBar, scanCardLayout, scanLayout, scanVoucherText, scanVoucherTextDetails);
    }
    // The numeric id is converted to its full resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
