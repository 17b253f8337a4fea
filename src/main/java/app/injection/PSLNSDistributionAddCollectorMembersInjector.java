/*
 * Injects the PS LNS add collector screen. The constructor builds one DistributeViewModelFactory
 * from app and activity providers. Inject wraps it in a DoubleCheck lazy for a new
 * ViewModelFactory, then sets the screen's sessionManager. Only the activity component is kept,
 * since inject reads nothing from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSLNSDistributionAddCollectorMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public final DistributeViewModelFactory screenPresenterFactory;

    public PSLNSDistributionAddCollectorMembersInjector(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
        // The thirteen positional arguments mix app providers, activity providers and the shared
        // DisbursementProviderFactory.InstanceHolder.INSTANCE, ending with 0 as given. Their order
        // must follow the DistributeViewModelFactory constructor.
        screenPresenterFactory = new DistributeViewModelFactory(appComponent.psCountersListProvider, appComponent.disbursementItemsUseCaseProvider,appComponent.distributionSiteRefreshProvider,appComponent.psDisbursementInteractorProvider,sessionComponent.dailyCountersUseCaseProvider2,sessionComponent.distributionUseCaseProvider3, DisbursementProviderFactory.InstanceHolder.INSTANCE,sessionComponent.syncServiceFactory,sessionComponent.feedbackPlayerProvider,appComponent.sessionManagerProvider,sessionComponent.sessionProvider,appComponent.meshProcessorProvider, 0);
    }

    @Override
    public void inject(Object object) {
        PSLNSDistributionAddCollectorScreen screen = (PSLNSDistributionAddCollectorScreen) object;
        ((PSLNSDistributionAddCollectorScreen) object).androidInjector = sessionComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenPresenterFactory));
        // The screen's sessionManager field is filled from the activity component's
        // sessionProvider, not from the app component's sessionManagerProvider.
        screen.sessionManager = sessionComponent.sessionProvider.get();
    }
}
