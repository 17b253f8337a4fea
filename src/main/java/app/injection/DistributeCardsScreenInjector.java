/*
 * Injects an NGDistributeCardsBeneficiaryScreen with the activity injector, the session manager,
 * session configuration, document helper and a distribute ViewModel factory. The constructor
 * builds one MultiCountryDistributeViewModelProvider through createNg from fifteen providers,
 * almost all of them activity-level. Inject reads the plain providers afresh on each call and
 * wraps that single view model provider in a new ViewModelFactory.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributeCardsScreenInjector implements dagger.android.AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public final MultiCountryDistributeViewModelProvider viewModelFactory;

  public DistributeCardsScreenInjector(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
    // The fifteen providers are positional, so reordering two arguments of the same type would
    // wire the wrong dependency. bfSwitchingProvider and bfSwitchingProvider3 are distinct
    // arguments, as are paymentInstrumentUseCaseProvider2 and the others.
    this.viewModelFactory =
        MultiCountryDistributeViewModelProvider.createNg(
            screenComponent.analyticsSwitchingProvider,
            screenComponent.bfSwitchingProvider,
            screenComponent.switchingProvider,
            screenComponent.distributionSwitchingProvider,
            screenComponent.analyticsSwitchProvider,
            screenComponent.dailyCountersProvider,
            screenComponent.searchFieldsProvider,
            appComponent.sessionManagerProvider,
            screenComponent.documentHelperProvider,
            screenComponent.sessionProvider,
            screenComponent.bfSwitchingProvider3,
            screenComponent.boxInteractorFactory2,
            screenComponent.paymentInstrumentUseCaseProvider2,
            screenComponent.feedbackPlayerProvider,
            screenComponent.stringProvider);
  }

  @Override
  public final void inject(Object instance) {
    var arg = (NGDistributeCardsBeneficiaryScreen) instance;
    arg.androidInjector = screenComponent.activityInjector();
    arg.session = appComponent.sessionManagerProvider.get();
    arg.configuration = screenComponent.sessionProvider.get();
    arg.documentHelper = screenComponent.documentHelperProvider.get();
    // DoubleCheck.lazy defers the first get on the view model provider until the factory needs it.
    // It then caches that result, but only inside this one ViewModelFactory, since each inject
    // call creates a new wrapper.
    arg.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(viewModelFactory));
  }
}
