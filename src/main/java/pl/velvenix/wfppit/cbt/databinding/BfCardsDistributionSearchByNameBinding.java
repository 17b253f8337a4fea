/*
 * Binds the search-by-name layout into public fields: a ConstraintLayout root holding a name entry
 * field with suggestions, a progress bar and a toolbar. Both inflate paths finish in bind, which
 * finds the three children by id in order and throws, naming the first one that is absent.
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

/** View binding of layout bf_cards_distribution_search_by_name. */
public final class BfCardsDistributionSearchByNameBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.AutoCompleteTextView enterNameEditText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public BfCardsDistributionSearchByNameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.AutoCompleteTextView enterNameEditText, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.enterNameEditText = enterNameEditText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfCardsDistributionSearchByNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfCardsDistributionSearchByNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; a parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.bf_cards_distribution_search_by_name, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfCardsDistributionSearchByNameBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is enterNameEditText, progressBar, toolbar, and id is reassigned before
    // each lookup. So if the first two exist but toolbar does not, the exception names the toolbar
    // id.
    missingId: {
      id = R.id.enterNameEditText;
      android.widget.AutoCompleteTextView enterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterNameEditText == null) {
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

      // Succeeds only when the root view is a ConstraintLayout; otherwise the cast throws.
      return new BfCardsDistributionSearchByNameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, enterNameEditText, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

