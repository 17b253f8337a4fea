/*
 * Creates injectors for NSPinsDistributionScanPinScreen. create checks the instance type and
 * returns a ScanPinScreenInjector built from the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import injection.AppComponent;

public final class ScanPinScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  public ScanPinScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
  }

  /**
   * A wrong screen type throws ClassCastException; each valid call builds a new injector and
   * PinsTeldaTixProvider.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    // Throws on a null instance.
    ((NSPinsDistributionScanPinScreen) screen).getClass();
    return new ScanPinScreenInjector(mainComponent, parent);
  }
}
