/*
 * Injects a food-distribution new-beneficiary screen with the activity injector, a view-model
 * factory and configuration. The constructor builds one PSFoodTeldaTixProvider from twelve
 * providers, seven from the session-level component and five from the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSFoodDistributionNewBeneficiaryInjector implements AndroidInjector<PSFoodDistributionNewBeneficiaryScreen> {
    public final ActivityComponent appComponent;
    public final PSFoodTeldaTixProvider presenterFactory;

    public PSFoodDistributionNewBeneficiaryInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;
        // Parameters bind by position. Session and activity providers are interleaved, so check
        // each slot's source component when editing.
        presenterFactory = new PSFoodTeldaTixProvider(sessionComponent.psCountersListProvider, sessionComponent.psDisbursementInteractorProvider,
                appComponent.dailyCountersUseCaseProvider2, sessionComponent.distributionSiteRefreshProvider, sessionComponent.psDetailsProvider,
                sessionComponent.disbursementItemsUseCaseProvider, appComponent.distributionUseCaseProvider3, sessionComponent.sessionManagerProvider,
                appComponent.feedbackPlayerProvider, appComponent.syncServiceFactory,
                sessionComponent.meshProcessorProvider, appComponent.sessionProvider);
    }

    @Override
    public final void inject(PSFoodDistributionNewBeneficiaryScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // The presenter factory is resolved lazily, at most once per inject call's Lazy, on the
        // view-model factory's first request.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenterFactory));
        instance.configuration = appComponent.sessionProvider.get();
    }
}
