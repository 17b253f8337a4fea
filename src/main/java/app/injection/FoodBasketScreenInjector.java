/*
 * Injects a TDFoodDistributionBasketScreen with its activity injector and a lazy view-model
 * factory. The constructor wires twelve arguments into one CardsTeldaTixProvider: app-level
 * providers, activity-level providers and a fixed 1. Every inject on this injector reuses that
 * object.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class FoodBasketScreenInjector implements AndroidInjector {

    public final ActivityComponent parent;

    public final CardsTeldaTixProvider basketPresenter;

    /**
     * appComponent is used only while building basketPresenter and is not kept as a field.
     */
    public FoodBasketScreenInjector(AppComponent appComponent, ActivityComponent parent) {
        this.parent = parent;
        // Arguments are positional, so their order must match the CardsTeldaTixProvider
        // constructor.
        this.basketPresenter = new CardsTeldaTixProvider(
                appComponent.disbursementInteractorProvider,
                appComponent.psItemsListProvider,
                appComponent.distributionSiteRefreshProvider,
                appComponent.psDetailsProvider,
                parent.dailyCountersUseCaseProvider2,
                appComponent.sessionManagerProvider,
                parent.stringProvider,
                parent.feedbackPlayerProvider,
                parent.syncServiceFactory,
                parent.sessionProvider,
                appComponent.meshProcessorProvider,
                1);
    }

    @Override
    public final void inject(Object screen) {
        TDFoodDistributionBasketScreen tdFoodDistributionScreen = (TDFoodDistributionBasketScreen) screen;
        tdFoodDistributionScreen.androidInjector = parent.activityInjector();

        tdFoodDistributionScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(basketPresenter));
    }
}
