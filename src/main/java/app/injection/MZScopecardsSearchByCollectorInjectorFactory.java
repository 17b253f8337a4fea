/*
 * Creates the injector for an MZScopecardsSearchByCollectorScreen. create() confirms the
 * argument's type, then passes both stored components, not the screen, to a new
 * MZScopecardsSearchByCollectorScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import injection.AppComponent;

public final class MZScopecardsSearchByCollectorInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public MZScopecardsSearchByCollectorInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((MZScopecardsSearchByCollectorScreen) arg0).getClass();
    // A new injector is produced on every call.
    return new MZScopecardsSearchByCollectorScreenInjector(appComponent, activityComponent);
  }
}
