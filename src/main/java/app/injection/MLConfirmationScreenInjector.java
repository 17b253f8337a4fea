/*
 * Injects the ML distribution confirmation screen. The constructor builds one shared view-model
 * provider through createMl. It draws on activity-level switching, counters, search, document,
 * session, feedback and string providers, plus the app-level session manager and config values.
 * Inject then fills the screen's injector, session objects, configuration, document helper and
 * view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLConfirmationScreenInjector implements AndroidInjector<MLConfirmationScreen> {

  public final AppComponent appComponent;

  public final ActivityComponent subcomponent;

  public final MultiCountryDistributeViewModelProvider confirmationDependency;

  public MLConfirmationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;

    // This ends with the app-level configValuesProvider. Keep the argument order matching createMl.
    this.confirmationDependency = MultiCountryDistributeViewModelProvider.createMl(activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, appComponent.configValuesProvider);
  }

  @Override
  public final void inject(MLConfirmationScreen instance) {

          instance.androidInjector = subcomponent.activityInjector();

      // sessionStore and session, set below, each come from a separate get on
      // sessionManagerProvider; whether they are the same object depends on that provider's scope.
      instance.sessionStore = appComponent.sessionManagerProvider.get();

          instance.configuration = subcomponent.sessionProvider.get();

          instance.documentHelper = subcomponent.documentHelperProvider.get();

    // The view-model factory resolves confirmationDependency lazily, on first use rather than
    // during inject.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(confirmationDependency));
      instance.session = appComponent.sessionManagerProvider.get();

      // The network dependency is obtained here, its result is not stored.
      appComponent.connectivityMonitorProvider.get();

  }
}
