/*
 * Creates a ModifyIdInjector for a ModifyIdScreen after the type check. The injector keeps both
 * components and reads them only when inject() is called.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen;
import injection.AppComponent;

public final class ModifyIdInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ModifyIdInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((ModifyIdScreen) arg0).getClass();
    // A new injector on every call; no state is shared between them.
    return new ModifyIdInjector(appComponent, activityComponent);
  }
}
