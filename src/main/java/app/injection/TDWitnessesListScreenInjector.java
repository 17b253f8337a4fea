/*
 * Injects a TDWitnessesListScreen the same way TDAddWitnessScreenInjector injects its screen. One
 * TDDistributeViewModelProvider is built in the constructor. Each inject call sets the activity
 * injector, session manager, configuration and document helper, plus a view-model factory around a
 * fresh lazy handle to that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDWitnessesListScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDWitnessesListScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final TDDistributeViewModelProvider presenter;

    public TDWitnessesListScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // The twelve providers must follow the constructor's order, and sessionManagerProvider is
        // the only one from the app component. Each injector instance builds its own provider, so
        // the two TD injectors do not share one.
        this.presenter = new TDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object screenRaw) {
        TDWitnessesListScreen screen = (TDWitnessesListScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.session = appComponent.sessionManagerProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
