/*
 * Injects a CDSearchByScreen. The constructor builds one CDDistributeViewModelProvider from
 * fourteen providers, mostly activity-scoped plus the app's session manager. inject fills the
 * screen's injector, session, configuration, document helper and view-model factory fields. The
 * app component is kept because inject reads its session manager provider directly.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDSearchByScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public final CDDistributeViewModelProvider presenter;
  
  public CDSearchByScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
    presenter = new CDDistributeViewModelProvider(paramActivityComponent.bfSwitchingProvider, paramActivityComponent.paymentInstrumentUseCaseProvider, paramActivityComponent.dailyCountersUseCaseProvider5, paramActivityComponent.distributionSwitchingProvider, paramActivityComponent.distributionUseCaseProvider, paramActivityComponent.dailyCountersUseCaseProvider6, paramActivityComponent.dailyCountersUseCaseProvider3, paramActivityComponent.searchFieldsProvider, paramAppComponent.sessionManagerProvider, paramActivityComponent.documentHelperProvider, paramActivityComponent.sessionProvider, paramActivityComponent.bfSwitchingProvider3, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.stringProvider);
  }
  
  @Override
  public void inject(Object paramObject) {
    CDSearchByScreen paramObjectCasted = (CDSearchByScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    // These three plain fields are resolved eagerly here with get, while the view model's
    // dependencies stay behind the Lazy until first used.
    paramObjectCasted.session = component.sessionManagerProvider.get();
    paramObjectCasted.configuration = screenComponent.sessionProvider.get();
    paramObjectCasted.documentHelper = screenComponent.documentHelperProvider.get();
    // A new Lazy is made on each call, while presenter itself is shared by all screens this
    // injector serves.
    paramObjectCasted.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
  }
}
