/*
 * Builds the injector for an MLSearchByCollectorScreen. The type check rejects null or other
 * objects, and the resulting injector is built from the stored components alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByCollectorScreen;
import injection.AppComponent;

public final class MLSearchByCollectorInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public MLSearchByCollectorInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((MLSearchByCollectorScreen) arg0).getClass();
    // Every call returns a freshly constructed injector.
    return new MLSearchByCollectorScreenInjector(appComponent, activityComponent);
  }
}
