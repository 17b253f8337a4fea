/*
 * Builds a returned-card details screen's dependency chain by hand and then injects it. The
 * constructor creates four intermediate providers and passes them, together with an inline
 * BoxInteractorsFactory and several session-level providers, into one
 * CardsDistributionInteractorFactory. Inject gives the screen only the activity injector and a
 * view-model factory over that last object.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ReturnedDetailsInjector implements AndroidInjector<ReturnedDetailsScreen> {
    public final ActivityComponent appComponent;
    public final BoxInteractorFactory boxInteractor;
    public final DomainProvider repository;
    /**
     * Fully qualified so that it does not clash with the imported
     * pl.velvenix.data.common.analytics.SwitchingProvider, which is used inside repository.
     */
    public final pl.velvenix.data.countries.bf.SwitchingProvider cardsRepository;
    public final BoxPiSwitchingProvider boxPiInteractor;
    public final CardsDistributionInteractorFactory cardsInteractor;

    public ReturnedDetailsInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;
        // Combines the payment-instruments repository and beneficiary counters from the session
        // component with two activity providers. The trailing 1 is passed through unchanged.
        boxInteractor = new BoxInteractorFactory(
                sessionComponent.paymentInstrumentsRepositoryProvider,
                sessionComponent.beneficiaryCountersProvider,
                appComponent.bfSwitchingProvider3,
                appComponent.sessionProvider, 1);
        // The inner SwitchingProvider.create result is nested as DomainProvider's first argument.
        // It is built here and held by nothing else in this class.
        repository = new DomainProvider(
                SwitchingProvider.create(sessionComponent.paymentInstrumentsRepositoryProvider, appComponent.bfSwitchingProvider3),
                sessionComponent.beneficiaryCountersProvider,
                appComponent.sessionProvider, 1
        );
        // Reads the session component's box repository provider. The trailing 13 is passed to this
        // constructor unchanged.
        cardsRepository = new pl.velvenix.data.countries.bf.SwitchingProvider(sessionComponent.boxRepositoryProvider,
                appComponent.bfSwitchingProvider3, 13);
        // Uses the static create method rather than new. It takes three session-level providers
        // and two activity ones.
        boxPiInteractor = BoxPiSwitchingProvider.create(
                sessionComponent.dailyCounterUseCaseProvider,
                sessionComponent.countryCountersProvider,
                sessionComponent.sessionManagerProvider,
                appComponent.bfSwitchingProvider3,
                appComponent.sessionProvider
        );

        // The four fields above must be assigned before this line, because Java rejects reading a
        // blank final field by simple name before it is assigned. Arguments bind by position. The
        // BoxInteractorsFactory built inline is not kept by the injector.
        cardsInteractor = new CardsDistributionInteractorFactory(
                sessionComponent.sessionManagerProvider,
                boxInteractor,
                repository,
                cardsRepository,
                boxPiInteractor,
                BoxInteractorsFactory.newInstance(
                        sessionComponent.paymentInstrumentsRepositoryProvider,
                        sessionComponent.beneficiaryCountersProvider,
                        appComponent.bfSwitchingProvider3,
                        sessionComponent.sessionManagerProvider,
                        appComponent.sessionProvider),
                sessionComponent.distributionSiteRefreshProvider, sessionComponent.synchronizerSelectorProvider,
                sessionComponent.syncHelperProvider, 1);
    }

    @Override
    public final void inject(ReturnedDetailsScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Only cardsInteractor reaches the screen. It is wrapped in a new Lazy that resolves it on
        // first use.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(cardsInteractor));
    }
}
