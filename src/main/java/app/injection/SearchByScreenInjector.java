/*
 * Injects a SearchByScreen the same way the final-check injector does. It fills the session
 * reader, configuration and document helper eagerly and wraps the activity component's
 * lnsDistributeViewModelFactory2 in a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SearchByScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public SearchByScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public void inject(Object paramObject) {
    SearchByScreen paramObjectCasted = (SearchByScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.sessionReader = component.sessionManagerProvider.get();
    paramObjectCasted.configuration = screenComponent.sessionProvider.get();
    paramObjectCasted.documentHelper = screenComponent.documentHelperProvider.get();
    // No provider is built in this class, so the view model's dependency comes from the activity
    // component. Each call still gets its own Lazy.
    paramObjectCasted.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenComponent.lnsDistributeViewModelFactory2));
  }
}
