/*
 * Assembles a PSFoodTeldaTixProvider in the constructor from twelve providers: seven from the app
 * component and five from the activity component. The injector keeps only the activity component
 * and that provider. Each inject call sets the screen's android injector, a ViewModelFactory that
 * lazily obtains the view model from the provider, and the CountrySessionConfig returned by the
 * session provider at that time. Because the provider is built once, every screen injected by the
 * same injector shares it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.main.mesh.PITMeshProcessorImpl;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixProvider;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class PSFoodDistributionBasketScreenInjector implements AndroidInjector<Object> {
    public final ActivityComponent component;
    public final PSFoodTeldaTixProvider presenter;

    /**
     * component is the AppComponent and component2 the ActivityComponent, and only component2 is
     * stored as a field.
     */
    public PSFoodDistributionBasketScreenInjector(AppComponent component, ActivityComponent component2) {
        this.component = component2;
        UseCaseProvider basketCounters = component.psCountersListProvider;
        PsSwitchingProvider psDisbursementProvider = component.psDisbursementInteractorProvider;
        UseCaseProvider dailyCountersProvider = component2.dailyCountersUseCaseProvider2;
        SwitchingProvider analyticsProvider = component.distributionSiteRefreshProvider;
        UseCaseProvider basketDailyCounters = component.psDetailsProvider;
        DistributionUseCaseProvider basketDistributionProvider = component.disbursementItemsUseCaseProvider;
        DistributionUseCaseProvider distributionProvider = component2.distributionUseCaseProvider3;
        // The raw Provider cast is unchecked, so the compiler does not verify that
        // sessionManagerProvider yields a UserSessionReader. A mismatch would appear only as a
        // ClassCastException where the value is used.
        Provider<UserSessionReader> session = (Provider) component.sessionManagerProvider;
        Provider<FeedbackPlayer> feedbackPlayerProvider = component2.feedbackPlayerProvider;
        SyncServiceFactory syncServiceFactory = component2.syncServiceFactory;
        Provider<PITMeshProcessorImpl> meshProcessor = component.meshProcessorProvider;
        Provider<CountrySessionConfig> sessionProvider = component2.sessionProvider;
        // Argument order must follow the PSFoodTeldaTixProvider constructor. Three
        // arguments are UseCaseProvider and two are DistributionUseCaseProvider, so swapping any
        // of them still compiles.
        this.presenter = new PSFoodTeldaTixProvider(basketCounters, psDisbursementProvider, dailyCountersProvider, analyticsProvider, basketDailyCounters, basketDistributionProvider, distributionProvider, session, feedbackPlayerProvider, syncServiceFactory, meshProcessor, sessionProvider);
    }

    @Override
    public final void inject(Object o) {
        PSFoodDistributionBasketScreen screen = (PSFoodDistributionBasketScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
        // configuration is read from the provider on every inject, not captured in the
        // constructor.
        screen.configuration = component.sessionProvider.get();
    }
}
