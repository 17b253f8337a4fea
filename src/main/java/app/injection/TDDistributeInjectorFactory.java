/*
 * Creates the injector for a TDDistributeScreen after checking the argument's type. The new
 * TDDistributeScreenInjector is given only the two stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScreen;
import injection.AppComponent;

public final class TDDistributeInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public TDDistributeInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((TDDistributeScreen) arg0).getClass();
    // A new injector per call.
    return new TDDistributeScreenInjector(appComponent, activityComponent);
  }
}
