/*
 * Creates a CDSearchByCollectorScreenInjector for a CDSearchByCollectorScreen, passing along the
 * two components given at construction. Each create call builds a new injector.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByCollectorScreen;
import injection.AppComponent;

public final class CdSearchByCollectorScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public CdSearchByCollectorScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check: any other object fails with ClassCastException before an
    // injector is built.
    var arg = (CDSearchByCollectorScreen) instance;
    return new CDSearchByCollectorScreenInjector(appComponent, screenComponent);
  }
}
