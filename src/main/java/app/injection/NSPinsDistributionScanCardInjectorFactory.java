/*
 * Creates the injector for an NSPinsDistributionScanCardScreen. create() rejects null or other
 * types, then passes the two stored components to a new NSPinsDistributionScanCardScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import injection.AppComponent;

public final class NSPinsDistributionScanCardInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public NSPinsDistributionScanCardInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((NSPinsDistributionScanCardScreen) arg0).getClass();
    // No caching here, so every create() gives a separate injector.
    return new NSPinsDistributionScanCardScreenInjector(appComponent, activityComponent);
  }
}
