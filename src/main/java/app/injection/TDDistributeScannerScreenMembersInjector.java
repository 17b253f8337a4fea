/*
 * Injects a TDDistributeScannerScreen by filling the same fields the CD beneficiary injector
 * fills, including distributeSharedScannerVmFactory. Its TDDistributeViewModelProvider is built
 * once per injector and takes a single daily-counters provider, dailyCountersUseCaseProvider3,
 * instead of three.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDDistributeScannerScreenMembersInjector implements AndroidInjector {
    public final TDDistributeViewModelProvider presenter;

    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public TDDistributeScannerScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.presenter = new TDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object screen) {
        TDDistributeScannerScreen injectee = (TDDistributeScannerScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        // session comes from the app component's session manager, while configuration below comes
        // from the activity component's sessionConfigProvider.
        injectee.session = appComponent.sessionManagerProvider.get();
        injectee.configuration = activityComponent.sessionConfigProvider.get();
        injectee.documentHelper = activityComponent.documentHelperProvider.get();
        // Each inject call makes a new Lazy, so presenter.get() runs at most once per screen, on
        // the first read of that Lazy.
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
