/*
 * Wires an ETFoodDistributionEditScreen with a single view-model factory. The constructor builds
 * one ETFoodDistributionViewModelProvider from six app-component providers, four
 * activity-component providers and a trailing 0, and keeps no reference to the app component
 * afterward. inject sets the screen's android injector and wraps that provider in a new lazy
 * factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodEditScreenInjector implements AndroidInjector<ETFoodDistributionEditScreen> {
    public final ActivityComponent component;

    public final ETFoodDistributionViewModelProvider presenter;

    public ETFoodEditScreenInjector(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
        // Arguments bind by position, so the order must match the constructor. Reordering two
        // providers of the same type would still compile but would hand each one to the wrong
        // parameter.
        this.presenter = new ETFoodDistributionViewModelProvider(
                appComponent.psUseCaseProvider,
                appComponent.boxPiInteractorProvider,
                appComponent.distributionSiteRefreshProvider,
                appComponent.psDetailsProvider,
                appComponent.disbursementDetailsUseCaseProvider,
                appComponent.sessionManagerProvider,
                component.stringProvider,
                component.feedbackPlayerProvider,
                component.syncServiceFactory,
                component.sessionProvider,
                0
        );
    }

    @Override
    public final void inject(ETFoodDistributionEditScreen instance) {
        injectETFoodDistributionEditScreen(instance, component);
    }

    private ETFoodDistributionEditScreen injectETFoodDistributionEditScreen(
            ETFoodDistributionEditScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // The lazy wrapper calls the shared provider on first use and caches that result for this
        // screen only.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
