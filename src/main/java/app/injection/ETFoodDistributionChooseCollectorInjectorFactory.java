/*
 * Builds the injector for an ETFoodDistributionChooseCollectorDialog. create() verifies the
 * argument is such a dialog, then hands both stored components, not the dialog, to a new
 * ETFoodDistributionChooseCollectorDialogInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import injection.AppComponent;

public final class ETFoodDistributionChooseCollectorInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ETFoodDistributionChooseCollectorInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((ETFoodDistributionChooseCollectorDialog) arg0).getClass();
    // A fresh injector is returned on every call.
    return new ETFoodDistributionChooseCollectorDialogInjector(appComponent, activityComponent);
  }
}
