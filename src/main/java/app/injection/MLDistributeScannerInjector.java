/*
 * Injects a distribution scanner screen. The constructor calls the static createMl to build one
 * MultiCountryDistributeViewModelProvider from twelve providers; two of them, the session manager
 * and config values, come from the session-level component. Inject then assigns the activity
 * injector, the session store, the configuration, the document helper and a view-model factory
 * over that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLDistributeScannerInjector implements AndroidInjector<MLDistributeScannerScreen> {
    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;
    public final MultiCountryDistributeViewModelProvider presenter;

    public MLDistributeScannerInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;

        // The argument list of createMl differs from that of createMz on the same class. This
        // variant takes boxInteractorFactory2 and configValuesProvider and no payment-instrument
        // provider, so the choice of method decides what feeds the view model.
        presenter = MultiCountryDistributeViewModelProvider.createMl(
                appComponent.bfSwitchingProvider,
                appComponent.bfSwitchingProvider3, appComponent.boxInteractorFactory2, appComponent.distributionSwitchingProvider,
                appComponent.dailyCountersUseCaseProvider3, appComponent.searchFieldsProvider,
                sessionComponent.sessionManagerProvider, appComponent.documentHelperProvider,
                appComponent.sessionProvider, appComponent.feedbackPlayerProvider,
                appComponent.stringProvider, sessionComponent.configValuesProvider
        );
    }

    @Override
    public final void inject(MLDistributeScannerScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Fetched per inject call from the same sessionManagerProvider that was given to the
        // presenter.
        instance.sessionStore = sessionComponent.sessionManagerProvider.get();
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();
        // Wraps the shared presenter in a new Lazy, which resolves it on first use and caches it
        // for this screen.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
