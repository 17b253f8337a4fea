/*
 * Fills the fields of an AddCollectorScreen from two components, the app-wide AppComponent and the
 * activity-level ActivityComponent. The constructor only stores them and inject does all the work.
 * It reads each provider at call time, so every inject call gets whatever those providers return
 * at that moment.
 */
package app.injection;

import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class AddCollectorScreenInjector implements dagger.android.AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public AddCollectorScreenInjector(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any other type; a null instance passes the cast and
    // then fails with NullPointerException on the first field write.
    var arg = (AddCollectorScreen) instance;
    arg.androidInjector = screenComponent.activityInjector();
    arg.sessionReader = appComponent.sessionManagerProvider.get();
    arg.configuration = screenComponent.sessionProvider.get();
    arg.documentHelper = screenComponent.documentHelperProvider.get();
    // The ViewModel factory wraps the activity's shared distribute view model factory, the same one
    // SearchByCollectorScreenInjector uses.
    arg.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(screenComponent.lnsDistributeViewModelFactory2));
  }
}
