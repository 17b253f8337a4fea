/*
 * Injects a ration-distribution confirmation screen with the activity injector, a view-model
 * factory and the session reader. The constructor builds one SyncViewModelFactory from ten
 * providers, drawn from both components, plus a trailing int. Each inject call reuses that object,
 * wrapping it in a fresh Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETRationDistributionConfirmationInjector implements AndroidInjector<ETRationDistributionConfirmationScreen> {
    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;

    public final SyncViewModelFactory syncInteractor;

    public ETRationDistributionConfirmationInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
        // Arguments bind by position. The trailing 2 is passed through unchanged to
        // SyncViewModelFactory, so it must stay last if the parameter list is reordered.
        this.syncInteractor = new SyncViewModelFactory(
                sessionComponent.distributionSiteRefreshProvider,
                appComponent.distributionUseCaseProvider,
                appComponent.bfSwitchingProvider,
                appComponent.bfSwitchingProvider3,
                appComponent.paymentInstrumentUseCaseProvider,
                sessionComponent.sessionManagerProvider,
                appComponent.stringProvider,
                appComponent.feedbackPlayerProvider,
                appComponent.distributionSwitchingProvider,
                appComponent.sessionProvider, 2
        );
    }

    @Override
    public final void inject(ETRationDistributionConfirmationScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
        // Comes from the session-level AppComponent and is fetched once per inject call. The same
        // sessionManagerProvider is also handed to syncInteractor in the constructor.
        instance.sessionReader = sessionComponent.sessionManagerProvider.get();
    }
}
