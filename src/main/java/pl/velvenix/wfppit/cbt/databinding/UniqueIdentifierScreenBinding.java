/*
 * Binds the six required children of the unique_identifier_screen layout to public final fields of
 * one object. The inflate overloads build the view tree and then call bind. bind looks up each
 * child by id, in alphabetical order of the field names, and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. Because bind is the only
 * caller of the private constructor, no instance has a null field.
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

/** View binding of layout unique_identifier_screen. */
public final class UniqueIdentifierScreenBinding implements ViewBinding {
  /**
   * This private root is exposed through getRoot and is the view all lookups search beneath.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView documentLabel;

  @NonNull
  public final android.widget.TextView documentValue;

  @NonNull
  public final com.google.android.material.button.MaterialButton proceedBtn;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The binding only holds the RecyclerView. It shows no items until an adapter and layout manager
   * are set on it, which this class does not do.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView uniqueIdentifiersRecyclerView;

  private UniqueIdentifierScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView documentLabel, @NonNull android.widget.TextView documentValue, @NonNull com.google.android.material.button.MaterialButton proceedBtn, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull androidx.recyclerview.widget.RecyclerView uniqueIdentifiersRecyclerView) {
    this.rootView = rootView;
    this.documentLabel = documentLabel;
    this.documentValue = documentValue;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.uniqueIdentifiersRecyclerView = uniqueIdentifiersRecyclerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniqueIdentifierScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwarding a null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniqueIdentifierScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: a parent only supplies layout params, and a true flag
    // leads to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.unique_identifier_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniqueIdentifierScreenBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this labelled block with id still holding the id just searched. For
    // example, if documentLabel and documentValue exist but proceedBtn does not, id is
    // R.id.proceedBtn afterwards.
    missingId: {
      id = R.id.documentLabel;
      android.widget.TextView documentLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentLabel == null) {
        break missingId;
      }

      id = R.id.documentValue;
      android.widget.TextView documentValue = ViewBindings.findChildViewById(rootView, id);
      if (documentValue == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      com.google.android.material.button.MaterialButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uniqueIdentifiersRecyclerView;
      androidx.recyclerview.widget.RecyclerView uniqueIdentifiersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdentifiersRecyclerView == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new UniqueIdentifierScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, documentLabel, documentValue, proceedBtn, progressBar, toolbar, uniqueIdentifiersRecyclerView);
    }
    // The id is turned into its resource name so the thrown message says which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
