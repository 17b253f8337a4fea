/*
 * Injects a SearchByCollectorScreen with the activity injector, session manager, session
 * configuration, document helper and a distribute ViewModel factory. The constructor only stores
 * the two components, so every value is fetched from their providers when inject runs.
 */
package app.injection;

import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SearchByCollectorScreenInjector implements dagger.android.AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public SearchByCollectorScreenInjector(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final void inject(Object instance) {
    // An object of the wrong type fails this cast with ClassCastException before any assignment.
    var arg = (SearchByCollectorScreen) instance;
    arg.androidInjector = screenComponent.activityInjector();
    arg.sessionReader = appComponent.sessionManagerProvider.get();
    arg.configuration = screenComponent.sessionProvider.get();
    arg.documentHelper = screenComponent.documentHelperProvider.get();
    // Same shared distribute view model factory as AddCollectorScreenInjector, so both screens draw
    // ViewModels from one activity-level source.
    arg.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(screenComponent.lnsDistributeViewModelFactory2));
  }
}
