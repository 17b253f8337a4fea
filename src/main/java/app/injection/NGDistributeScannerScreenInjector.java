/*
 * Injects an NGDistributeScannerScreen. The constructor gets a
 * MultiCountryDistributeViewModelProvider from the static createNg method. It passes fifteen
 * providers, all from the activity component except the session manager, which comes from the app
 * component. inject then sets the activity injector, the current session, configuration and
 * document helper, and a view-model factory over that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGDistributeScannerScreenInjector
    implements AndroidInjector<NGDistributeScannerScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  /**
   * Built once per injector and reused across inject calls; only the lazy wrapper is created per
   * call.
   */
  public final MultiCountryDistributeViewModelProvider distributeScannerPresenterProvider;

  public NGDistributeScannerScreenInjector(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
    distributeScannerPresenterProvider =
        MultiCountryDistributeViewModelProvider.createNg(
            screenComponent.analyticsSwitchingProvider,
            screenComponent.bfSwitchingProvider,
            screenComponent.distributeUseCaseFactory,
            screenComponent.distributionSwitchingProvider,
            screenComponent.boxUseCase,
            screenComponent.dailyCounters,
            screenComponent.searchFieldsProvider,
            component.sessionManagerProvider,
            screenComponent.documentHelperProvider,
            screenComponent.sessionConfiguration,
            screenComponent.bfSwitchingProvider3,
            screenComponent.boxInteractorFactory2,
            screenComponent.paymentInstrumentUseCaseProvider2,
            screenComponent.feedbackPlayerProvider,
            screenComponent.stringProvider);
  }

  @Override
  public void inject(NGDistributeScannerScreen instance) {
    injectNGDistributeScannerScreen(instance);
  }

  private NGDistributeScannerScreen injectNGDistributeScannerScreen(
      NGDistributeScannerScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    // The session, configuration and document helper are resolved eagerly, before the view-model
    // factory is assigned.
    instance.session = component.sessionManagerProvider.get();
    instance.configuration = screenComponent.sessionProvider.get();
    instance.documentHelper = screenComponent.documentHelperProvider.get();
    // DoubleCheck.lazy defers building the provider's value until the first view-model request,
    // then returns the cached value.
    instance.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(distributeScannerPresenterProvider));
    return instance;
  }
}
