/*
 * Injects an ETFoodDistributionConfirmationScreen. The constructor builds one
 * ETFoodDistributionViewModelProvider from six application-level providers and four activity-level
 * ones. inject then sets the activity injector, a view-model factory lazily backed by that
 * provider, and the session reader taken from the session manager provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodDistributionConfirmationScreenInjector implements AndroidInjector<ETFoodDistributionConfirmationScreen> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final ETFoodDistributionViewModelProvider presenter;

    public ETFoodDistributionConfirmationScreenInjector(
            AppComponent module, ActivityComponent component
            ) {
        this.module = module;
        this.component = component;

        // Positional arguments follow the constructor's parameter order; the closing 0 is
        // forwarded unchanged.
        this.presenter = new ETFoodDistributionViewModelProvider(module.psUseCaseProvider,
        module.boxPiInteractorProvider,
        module.distributionSiteRefreshProvider,
        module.psDetailsProvider,
        module.disbursementDetailsUseCaseProvider,
        module.sessionManagerProvider,
        component.stringProvider,
        component.feedbackPlayerProvider,
        component.syncServiceFactory,
        component.sessionProvider,
        0);
    }

    @Override
    public void inject(ETFoodDistributionConfirmationScreen instance) {
        injectETFoodDistributionConfirmationScreen(instance);
    }

    private ETFoodDistributionConfirmationScreen injectETFoodDistributionConfirmationScreen(
            ETFoodDistributionConfirmationScreen instance) {
        instance.androidInjector = component.activityInjector();
        // Every screen this injector fills shares the one presenter provider, each through its own
        // lazy handle that calls get() at most once.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        instance.sessionReader = module.sessionManagerProvider.get();
        return instance;
    }
}
