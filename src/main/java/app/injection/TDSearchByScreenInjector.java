/*
 * Injects the TD search-by screen. The constructor builds one TDDistributeViewModelProvider from
 * activity-level switching, payment-instrument, distribution, counters, search, document, session,
 * feedback and string providers, plus the app-level session manager. Inject sets the activity
 * injector, session, configuration, document helper and a lazy view-model factory over that
 * provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDSearchByScreenInjector implements AndroidInjector<TDSearchByScreen> {

  public final AppComponent appComponent;

  public final ActivityComponent subcomponent;

  public final TDDistributeViewModelProvider searchByDependency;

  public TDSearchByScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;

    // Arguments are positional; two distinct bf switching providers and two distribution providers
    // appear, so their order matters.
    this.searchByDependency = new TDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
  }

  @Override
  public final void inject(TDSearchByScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

      // The values fetched with get here are fixed on the screen at injection time.
      instance.session = appComponent.sessionManagerProvider.get();

          instance.configuration = subcomponent.sessionProvider.get();

          instance.documentHelper = subcomponent.documentHelperProvider.get();

    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(searchByDependency));
  }
}
