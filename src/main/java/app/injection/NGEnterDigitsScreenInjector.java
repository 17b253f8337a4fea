/*
 * Injects the NG enter-digits screen. The constructor builds one view-model provider through
 * createNg, mostly from activity-level providers plus the app-level session manager. Inject fills
 * the activity injector, session, configuration, document helper and a view-model factory over
 * that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGEnterDigitsScreenInjector implements AndroidInjector<NGEnterDigitsScreen> {

  public final AppComponent appComponent;

  public final ActivityComponent subcomponent;

  public final MultiCountryDistributeViewModelProvider digitsDependency;

  public NGEnterDigitsScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;

    // createNg takes its fifteen providers by position, so reordering these arguments changes
    // which provider fills which role; three distinct dailyCounters providers and two bf switching
    // providers appear here.
    this.digitsDependency = MultiCountryDistributeViewModelProvider.createNg(activityComponent.analyticsSwitchingProvider, activityComponent.bfSwitchingProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.paymentInstrumentUseCaseProvider2, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
  }

  @Override
  public final void inject(NGEnterDigitsScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

      // session, configuration and documentHelper are each fetched with get at injection time, not
      // at construction, so every screen sees the values current when it is injected.
      instance.session = appComponent.sessionManagerProvider.get();

          instance.configuration = subcomponent.sessionProvider.get();

          instance.documentHelper = subcomponent.documentHelperProvider.get();

    // The view-model factory wraps digitsDependency lazily, so the dependency's get waits until
    // the factory first uses it.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(digitsDependency));
  }
}
