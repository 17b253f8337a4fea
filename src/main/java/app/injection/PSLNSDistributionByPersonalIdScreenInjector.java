/*
 * Injects the PS LNS distribution-by-personal-id screen with a lazy view-model factory over one
 * DistributeViewModelFactory. The constructor builds it from app-level counters, disbursement,
 * site-refresh, disbursement-interactor, session-manager and mesh-processor providers;
 * activity-level counters, distribution, sync, feedback and session providers; the shared
 * DisbursementProviderFactory instance; and a trailing 0.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionByPersonalIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSLNSDistributionByPersonalIdScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final DistributeViewModelFactory presenter;

    public PSLNSDistributionByPersonalIdScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        this.presenter = new DistributeViewModelFactory(appComponent.psCountersListProvider, appComponent.disbursementItemsUseCaseProvider, appComponent.distributionSiteRefreshProvider, appComponent.psDisbursementInteractorProvider, activityComponent.dailyCountersUseCaseProvider2, activityComponent.distributionUseCaseProvider3, DisbursementProviderFactory.InstanceHolder.INSTANCE, activityComponent.syncServiceFactory, activityComponent.feedbackPlayerProvider, appComponent.sessionManagerProvider, activityComponent.sessionProvider, appComponent.meshProcessorProvider, 0);
    }

    @Override
    public final void inject(Object instance) {
        PSLNSDistributionByPersonalIdScreen injectee = (PSLNSDistributionByPersonalIdScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
        // The screen's sessionManager field is filled from the activity's sessionProvider, not
        // from the app component's sessionManagerProvider, which goes only to the presenter.
        injectee.sessionManager = this.component.sessionProvider.get();
    }
}
