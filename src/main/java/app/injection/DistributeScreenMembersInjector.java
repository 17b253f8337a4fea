/*
 * Injects DistributeScreen2 with four things: the activity injector, a view-model factory over the
 * activity component's lnsDistributeViewModelFactory2, the app's session manager, and the app's
 * officeNameResolver output. It builds no provider itself, so an instance needs no setup beyond
 * storing the two components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen2;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributeScreenMembersInjector implements AndroidInjector {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public DistributeScreenMembersInjector(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public void inject(Object seedInstance) {
    DistributeScreen2 instance = (DistributeScreen2) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // The Lazy calls the provider's get() only on first use and keeps that value for later calls.
    instance.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(parentComponent.lnsDistributeViewModelFactory2));
    instance.userSessionReader = componentImpl.sessionManagerProvider.get();
    instance.officeHelper = componentImpl.officeNameResolver.get();
  }
}
