/*
 * Creates injectors for PSLNSDistributionConfirmationScreen. create checks the instance type and
 * returns an LnsConfirmationScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionConfirmationScreen;
import injection.AppComponent;

public final class LnsConfirmationScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  public LnsConfirmationScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
  }

  /**
   * A wrong screen type throws ClassCastException; each valid call builds a new injector and
   * DistributeViewModelFactory.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    // Throws on a null instance.
    ((PSLNSDistributionConfirmationScreen) screen).getClass();
    return new LnsConfirmationScreenInjector(mainComponent, parent);
  }
}
