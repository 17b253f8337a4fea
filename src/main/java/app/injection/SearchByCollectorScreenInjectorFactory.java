/*
 * Creates a SearchByCollectorScreenInjector for a SearchByCollectorScreen, passing along the app
 * and activity components given at construction. Each create call builds a new injector.
 */
package app.injection;

import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import injection.AppComponent;

public final class SearchByCollectorScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public SearchByCollectorScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails here with ClassCastException.
    var arg = (SearchByCollectorScreen) instance;
    return new SearchByCollectorScreenInjector(appComponent, screenComponent);
  }
}
