/*
 * Creates injectors for SYScopecardsDistributionScannerScreen. create verifies the instance type,
 * then returns a ScopecardsScannerScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScannerScreen;
import injection.AppComponent;

public final class ScopecardsScannerScreenInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  public ScopecardsScannerScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
  }

  /**
   * Other types throw ClassCastException at the cast; each valid call builds a new injector and
   * SynchronizationScopeProvider.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    // Throws on a null instance.
    ((SYScopecardsDistributionScannerScreen) screen).getClass();
    return new ScopecardsScannerScreenInjector(mainComponent, parent);
  }
}
