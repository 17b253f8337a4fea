/*
 * Wires a TDFoodDistributionConfirmationScreen. The constructor stores the app component under
 * parentComponent and builds one CardsTeldaTixProvider from six app-component providers, five
 * activity-component providers and the literal 1. inject sets the screen's android injector, a
 * lazy view-model factory over that provider, and a session reader read from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDFoodConfirmationScreenInjector implements AndroidInjector<TDFoodDistributionConfirmationScreen> {
    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final CardsTeldaTixProvider presenter;

    public TDFoodConfirmationScreenInjector(AppComponent appComponent, ActivityComponent component) {
        this.parentComponent = appComponent;
        this.component = component;
        // CardsTeldaTixProvider is imported from the ns cards distribution package yet serves this
        // td screen. Its arguments bind by position, so the order must follow its constructor.
        this.presenter = new CardsTeldaTixProvider(
                appComponent.disbursementInteractorProvider,
                appComponent.psItemsListProvider,
                appComponent.distributionSiteRefreshProvider,
                appComponent.psDetailsProvider,
                component.dailyCountersUseCaseProvider2,
                appComponent.sessionManagerProvider,
                component.stringProvider,
                component.feedbackPlayerProvider,
                component.syncServiceFactory,
                component.sessionProvider,
                appComponent.meshProcessorProvider,
                1
        );
    }

    @Override
    public final void inject(TDFoodDistributionConfirmationScreen instance) {
        injectTDFoodDistributionConfirmationScreen(instance, component);
    }

    private TDFoodDistributionConfirmationScreen injectTDFoodDistributionConfirmationScreen(
            TDFoodDistributionConfirmationScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        // The same app-component sessionManagerProvider is handed to the provider above and also
        // read here, so the screen and its view models draw on the same provider.
        instance.sessionReader = parentComponent.sessionManagerProvider.get();
        return instance;
    }
}
