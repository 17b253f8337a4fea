/*
 * Gives an ETFoodFinalCheckScreen its activity injector and a view-model factory. The constructor
 * builds one ETFoodDistributionViewModelProvider from six app-component providers and four
 * activity-component providers. Every inject call wraps that same instance in a fresh lazy handle.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodFinalCheckScreenInjector implements AndroidInjector {

    public final ETFoodDistributionViewModelProvider interactor;
    public final ActivityComponent activityComponent;

    public ETFoodFinalCheckScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Arguments are positional and must follow the provider's constructor order. The six
        // app-component providers come first, then the four activity-component ones, then a fixed
        // int that is passed unchanged.
        this.interactor = new ETFoodDistributionViewModelProvider(
                appComponent.psListProvider,
                appComponent.disbursementListInteractorProvider,
                appComponent.distributionSiteRefreshProvider,
                appComponent.psStatusProvider,
                appComponent.disbursementDetailsUseCaseProvider,
                appComponent.sessionManagerProvider,
                activityComponent.stringProvider,
                activityComponent.feedbackPlayerProvider,
                activityComponent.syncServiceFactory,
                activityComponent.sessionProvider,
                1
        );
    }

    @Override
    public void inject(Object raw) {
        ETFoodFinalCheckScreen screen = (ETFoodFinalCheckScreen) raw;

        screen.androidInjector = activityComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
    }
}
