/*
 * Injects a scope-cards distribution scanner screen. The constructor builds a
 * MultiCountryDistributeViewModelProvider through createMz from twelve providers, with only the
 * session manager coming from the session-level component. Inject assigns the activity injector,
 * session, configuration and document helper, then a view-model factory over the built provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsDistributeScannerInjector implements AndroidInjector<MZScopecardsDistributeScannerScreen> {
    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;
    public final MultiCountryDistributeViewModelProvider presenter;

    public MZScopecardsDistributeScannerInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;

        // Uses createMz, which takes the payment-instrument and distribution use-case providers in
        // place of createMl's boxInteractorFactory2 and config values. Switching the factory
        // method therefore changes the view model's inputs. The arguments bind by position.
        presenter = MultiCountryDistributeViewModelProvider.createMz(
                appComponent.bfSwitchingProvider, appComponent.paymentInstrumentUseCaseProvider,
                appComponent.distributionSwitchingProvider, appComponent.distributionUseCaseProvider,
                appComponent.dailyCountersUseCaseProvider3,
                appComponent.searchFieldsProvider, this.sessionComponent.sessionManagerProvider, appComponent.documentHelperProvider,
                appComponent.sessionProvider, appComponent.bfSwitchingProvider3, appComponent.feedbackPlayerProvider,
                appComponent.stringProvider
        );
    }

    @Override
    public final void inject(MZScopecardsDistributeScannerScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Read once per inject call from the session-level component. The presenter receives the
        // same provider.
        instance.session = sessionComponent.sessionManagerProvider.get();
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();
        // DoubleCheck.lazy defers the presenter's get until first use and keeps that one result
        // for this screen.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
    }
}
