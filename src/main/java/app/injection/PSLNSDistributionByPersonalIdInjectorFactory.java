/*
 * Builds the injector for a PSLNSDistributionByPersonalIdScreen. After the type check, the new
 * PSLNSDistributionByPersonalIdScreenInjector gets the stored app and activity components, not the
 * screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionByPersonalIdScreen;
import injection.AppComponent;

public final class PSLNSDistributionByPersonalIdInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public PSLNSDistributionByPersonalIdInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((PSLNSDistributionByPersonalIdScreen) arg0).getClass();
    // A fresh injector is made on every call.
    return new PSLNSDistributionByPersonalIdScreenInjector(appComponent, activityComponent);
  }
}
