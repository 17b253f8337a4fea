/*
 * Injects an MLModifyIdScreen. The constructor builds one MultiCountryDistributeViewModelProvider
 * through createMl from twelve arguments drawn from both components. inject() sets six screen
 * fields: five are taken from the components at injection time, and one is a view model factory
 * over that provider behind a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLModifyIdInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final MultiCountryDistributeViewModelProvider modifyIdHelper;

  public MLModifyIdInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;

    // createMl takes appComponent.configValuesProvider as its last argument; the MZ variant's
    // createMz receives no config values provider.
    this.modifyIdHelper =
        MultiCountryDistributeViewModelProvider.createMl(
            activityComponent.bfSwitchingProvider,
            activityComponent.bfSwitchingProvider3,
            activityComponent.boxInteractorFactory2,
            activityComponent.distributionSwitchingProvider,
            activityComponent.dailyCountersUseCaseProvider3,
            activityComponent.searchFieldsProvider,
            appComponent.sessionManagerProvider,
            activityComponent.documentHelperProvider,
            activityComponent.sessionProvider,
            activityComponent.feedbackPlayerProvider,
            activityComponent.stringProvider,
            appComponent.configValuesProvider);
  }

  @Override
  public final void inject(Object arg0) {
    MLModifyIdScreen instance = (MLModifyIdScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    instance.sessionStore = appComponent.sessionManagerProvider.get();
    // configuration comes from sessionProvider, while sessionStore comes from
    // sessionManagerProvider; these are two different providers.
    instance.configuration = activityComponent.sessionProvider.get();
    instance.documentHelper = activityComponent.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(modifyIdHelper));
    // searchFieldsProvider also feeds createMl above, so the registry and the view model provider
    // draw on the same provider.
    instance.modifyIdScreenRegistry = activityComponent.searchFieldsProvider.get();
  }
}
