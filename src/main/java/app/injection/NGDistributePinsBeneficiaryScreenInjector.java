/*
 * Injects an NGDistributePinsBeneficiaryScreen. The constructor obtains a
 * MultiCountryDistributeViewModelProvider through its createNg factory method rather than a
 * constructor. inject assigns the screen's injector, session, configuration and document helper
 * eagerly, then hands it a view-model factory over that provider. The same presenter instance
 * backs every screen this injector serves.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributePinsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGDistributePinsBeneficiaryScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public final MultiCountryDistributeViewModelProvider presenter;
  
  public NGDistributePinsBeneficiaryScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
    // Of the fifteen arguments, only sessionManagerProvider comes from the app component; the rest
    // are activity-scoped. All these provider references are read from the components once, here,
    // so later changes to those fields are not seen.
    presenter = MultiCountryDistributeViewModelProvider.createNg(paramActivityComponent.analyticsSwitchingProvider, paramActivityComponent.bfSwitchingProvider, paramActivityComponent.dailyCountersUseCaseProvider5, paramActivityComponent.distributionSwitchingProvider, paramActivityComponent.dailyCountersUseCaseProvider6, paramActivityComponent.dailyCountersUseCaseProvider3, paramActivityComponent.searchFieldsProvider, paramAppComponent.sessionManagerProvider, paramActivityComponent.documentHelperProvider, paramActivityComponent.sessionProvider, paramActivityComponent.bfSwitchingProvider3, paramActivityComponent.boxInteractorFactory2, paramActivityComponent.paymentInstrumentUseCaseProvider2, paramActivityComponent.feedbackPlayerProvider, paramActivityComponent.stringProvider);
  }
  
  @Override
  public void inject(Object paramObject) {
    NGDistributePinsBeneficiaryScreen paramObjectCasted = (NGDistributePinsBeneficiaryScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.session = component.sessionManagerProvider.get();
    paramObjectCasted.configuration = screenComponent.sessionProvider.get();
    paramObjectCasted.documentHelper = screenComponent.documentHelperProvider.get();
    // A new Lazy is made on each call, so the presenter's get runs at most once for each injected
    // screen.
    paramObjectCasted.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
  }
}
