/*
 * Injects a NoAccessScreen with the activity's injector, a view-model factory and a network status
 * helper. It wraps nothing in a Lazy and takes the factory straight from the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import injection.AppComponent;

public final class NoAccessScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public NoAccessScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public void inject(Object paramObject) {
    NoAccessScreen paramObjectCasted = (NoAccessScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.vmFactory = screenComponent.mainViewModelProvider();
    // The connectivity monitor is resolved eagerly, at injection time.
    paramObjectCasted.networkStatusHelper = component.connectivityMonitorProvider.get();
  }
}
