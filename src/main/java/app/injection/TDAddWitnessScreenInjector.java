/*
 * Injects a TDAddWitnessScreen. The constructor builds one TDDistributeViewModelProvider from
 * twelve providers. Each inject call sets the activity injector, session manager, configuration
 * and document helper. It then wraps that one provider in a fresh lazy handle for the shared
 * scanner view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDAddWitnessScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final TDDistributeViewModelProvider presenter;

    public TDAddWitnessScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Argument order is positional and matches the list in TDWitnessesListScreenInjector. Only
        // sessionManagerProvider comes from the app component; the other eleven come from the
        // activity component.
        this.presenter = new TDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object screenRaw) {
        TDAddWitnessScreen screen = (TDAddWitnessScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.session = appComponent.sessionManagerProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        // The handle's first read runs the provider's get, and later reads return the cached
        // result.
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
