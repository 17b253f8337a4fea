/*
 * Wraps the food_distribution_manage_screen layout: a ConstraintLayout root with two custom info
 * views. inflate builds the hierarchy and passes its root to bind, which finds both children by id
 * and throws, naming the first one absent. The constructor is private, so bind is the only way to
 * obtain an instance, and every instance holds both views.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView;

/**
 * Binding for food_distribution_manage_screen: the current site and the counters of today's food distributions.
 */
public final class FoodDistributionManageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueInfoView distributionSiteNameView;

  @NonNull
  public final TodaysDistributionsInfoView todaysDistributionsInfoView;

  /**
   * Private, so callers cannot pass views that bind has not found.
   */
  private FoodDistributionManageScreenBinding(@NonNull ConstraintLayout rootView, @NonNull KeyValueInfoView distributionSiteNameView, @NonNull TodaysDistributionsInfoView todaysDistributionsInfoView) {
    this.rootView = rootView;
    this.distributionSiteNameView = distributionSiteNameView;
    this.todaysDistributionsInfoView = todaysDistributionsInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDistributionManageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDistributionManageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of parent, so bind
    // receives the ConstraintLayout it casts; attaching is done separately below.
    View root = inflater.inflate(R.layout.food_distribution_manage_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDistributionManageScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    // Labeled block: either failed lookup breaks past the return to the error path after the
    // block.
    missingId: {
      id = R.id.distributionSiteNameView;
      KeyValueInfoView distributionSiteNameView = ViewBindings.findChildViewById(rootView, id);
      if (distributionSiteNameView == null) {
        break missingId;
      }
      id = R.id.todaysDistributionsInfoView;
      TodaysDistributionsInfoView todaysDistributionsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (todaysDistributionsInfoView == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout; a layout whose root has another type fails with
      // ClassCastException here.
      return new FoodDistributionManageScreenBinding((ConstraintLayout) rootView, distributionSiteNameView, todaysDistributionsInfoView);
    }
    // Turns the remembered int id into a readable resource name. If todaysDistributionsInfoView is
    // missing, for example, the message ends with the name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
