/*
 * Builds the injector for an ETRationDistributionVerifyMethodScreen. After the type check, only
 * the stored app and activity components go to the new
 * ETRationDistributionVerifyMethodScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import injection.AppComponent;

public final class ETRationDistributionVerifyMethodInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ETRationDistributionVerifyMethodInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((ETRationDistributionVerifyMethodScreen) arg0).getClass();
    // A new injector per call; this factory holds no state beyond the two components.
    return new ETRationDistributionVerifyMethodScreenInjector(appComponent, activityComponent);
  }
}
