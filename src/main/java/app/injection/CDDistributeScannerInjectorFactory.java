/*
 * Produces an injector for a CDDistributeScannerScreen once the passed object is confirmed to be
 * one. The injector receives only the two components captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import injection.AppComponent;

public final class CDDistributeScannerInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public CDDistributeScannerInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((CDDistributeScannerScreen) arg0).getClass();
    // Each call yields a separate injector, built from the same two components.
    return new CDDistributeScannerScreenInjector(appComponent, activityComponent);
  }
}
