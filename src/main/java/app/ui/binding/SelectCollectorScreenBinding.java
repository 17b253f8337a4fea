/*
 * Binds a select-collector screen, all under a ConstraintLayout root. Its views are a household
 * icon, label and value, a collector spinner with its label, an add-collector TextView, a proceed
 * button, a progress bar and a toolbar. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up the nine children in a fixed order and either returns the binding or
 * throws on the first one missing. The constructor is public, so views found another way can be
 * wrapped without bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout select_collector_screen. */
public final class SelectCollectorScreenBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView addCollectorBtn;

  @NonNull
  public final android.widget.ImageView householdIcon;

  @NonNull
  public final android.widget.TextView householdLabel;

  @NonNull
  public final android.widget.TextView householdValue;

  @NonNull
  public final com.google.android.material.button.MaterialButton proceedBtn;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView selectCollectorFromListLabel;

  @NonNull
  public final android.widget.Spinner selectCollectorSpinner;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public SelectCollectorScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView addCollectorBtn, @NonNull android.widget.ImageView householdIcon, @NonNull android.widget.TextView householdLabel, @NonNull android.widget.TextView householdValue, @NonNull com.google.android.material.button.MaterialButton proceedBtn, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView selectCollectorFromListLabel, @NonNull android.widget.Spinner selectCollectorSpinner, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.addCollectorBtn = addCollectorBtn;
    this.householdIcon = householdIcon;
    this.householdLabel = householdLabel;
    this.householdValue = householdValue;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.selectCollectorFromListLabel = selectCollectorFromListLabel;
    this.selectCollectorSpinner = selectCollectorSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCollectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCollectorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is left
    // to addView below, so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.select_collector_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCollectorScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged after a miss, so it always names the view
    // that ended the chain.
    int id;
    // A break skips the return inside the block. Reaching the code after the block therefore
    // always means a lookup found nothing.
    missingId: {
      id = R.id.addCollectorBtn;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when none has the id.
      android.widget.TextView addCollectorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCollectorBtn == null) {
        break missingId;
      }

      id = R.id.householdIcon;
      android.widget.ImageView householdIcon = ViewBindings.findChildViewById(rootView, id);
      if (householdIcon == null) {
        break missingId;
      }

      // For example, if addCollectorBtn and householdIcon are found but householdLabel is not, the
      // break leaves id at R.id.householdLabel. The lookups after it never run, and the message
      // names householdLabel.
      id = R.id.householdLabel;
      android.widget.TextView householdLabel = ViewBindings.findChildViewById(rootView, id);
      if (householdLabel == null) {
        break missingId;
      }

      id = R.id.householdValue;
      android.widget.TextView householdValue = ViewBindings.findChildViewById(rootView, id);
      if (householdValue == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      // The generic result takes its type from the variable. If a view of another class had this
      // id, a ClassCastException would be thrown here instead of the missing-view exception.
      com.google.android.material.button.MaterialButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectCollectorFromListLabel;
      android.widget.TextView selectCollectorFromListLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectCollectorFromListLabel == null) {
        break missingId;
      }

      id = R.id.selectCollectorSpinner;
      android.widget.Spinner selectCollectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectCollectorSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new SelectCollectorScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addCollectorBtn, householdIcon, householdLabel, householdValue, proceedBtn, progressBar, selectCollectorFromListLabel, selectCollectorSpinner, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
