/*
 * Injects a ModifyIdScreen using the two components alone. Unlike the ML and MZ modify-id
 * injectors, it builds no view model provider of its own; it wraps the activity component's
 * lnsDistributeViewModelFactory2 instead. The constructor only stores the components, and every
 * field is resolved when inject() runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ModifyIdInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ModifyIdInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object arg0) {
    ModifyIdScreen instance = (ModifyIdScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    instance.sessionReader = appComponent.sessionManagerProvider.get();
    instance.configuration = activityComponent.sessionProvider.get();
    instance.documentHelper = activityComponent.documentHelperProvider.get();
    // DoubleCheck.lazy caches the first get() of lnsDistributeViewModelFactory2 for this Lazy
    // only.
    instance.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(activityComponent.lnsDistributeViewModelFactory2));
    instance.modifyIdScreenRegistry = activityComponent.searchFieldsProvider.get();
  }
}
