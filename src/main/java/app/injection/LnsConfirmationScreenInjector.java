/*
 * Injects a PSLNSDistributionConfirmationScreen. One DistributeViewModelFactory is built in the
 * constructor and held for the injector's life. On each call, inject assigns the activity
 * injector, wraps that factory in a lazy view-model factory, and sets the session manager from the
 * activity's session provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class LnsConfirmationScreenInjector implements AndroidInjector {

    public final ActivityComponent parent;

    /**
     * Shared by every inject on this injector; a new one exists only when the factory creates a
     * new injector.
     */
    public final DistributeViewModelFactory lnsPresenter;

    public LnsConfirmationScreenInjector(AppComponent appComponent, ActivityComponent parent) {
        this.parent = parent;
        // This mixes app-level sources with screen-level providers.
        // DisbursementProviderFactory.InstanceHolder.INSTANCE and the final 0 are the same for every
        // injection, and the order must follow the constructor.
        this.lnsPresenter = new DistributeViewModelFactory(appComponent.psCountersListProvider,
                appComponent.disbursementItemsUseCaseProvider,
                appComponent.distributionSiteRefreshProvider,
                appComponent.psDisbursementInteractorProvider,
                parent.dailyCountersUseCaseProvider2,
                parent.distributionUseCaseProvider3,
                DisbursementProviderFactory.InstanceHolder.INSTANCE,
                parent.syncServiceFactory,
                parent.feedbackPlayerProvider,
                appComponent.sessionManagerProvider,
                parent.sessionProvider,
                appComponent.meshProcessorProvider,
                0);
    }

    @Override
    public final void inject(Object screen) {
        // Other screen types throw ClassCastException here, before any field is written.
        PSLNSDistributionConfirmationScreen confirmationScreen = (PSLNSDistributionConfirmationScreen) screen;
        confirmationScreen.androidInjector = parent.activityInjector();

        // DoubleCheck.lazy defers lnsPresenter.get() until the view-model factory first needs it,
        // and then reuses that result.
        confirmationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(lnsPresenter));

        confirmationScreen.sessionManager = parent.sessionProvider.get();
    }
}
