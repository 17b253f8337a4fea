/*
 * Injects a CardsScreen whose view-model factory sits on top of an interactor graph that the
 * constructor assembles once per injector. The constructor builds four intermediate interactor
 * providers from app- and activity-component providers. It then feeds them, plus one more built
 * inline, into the cards-distribution factory. Inject reads only that final factory, the activity
 * injector, the session manager and the session configuration. Every screen injected through the
 * same instance shares these provider objects, while each gets its own lazy wrapper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class CardsScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;
    /**
     * This field and the three interactor fields below are read only inside the constructor, as
     * inputs to cardsDistributionInteractor.
     */
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory boxInteractor;

    public final DomainProvider paymentInstrumentsInteractor;
    public final pl.velvenix.data.countries.bf.SwitchingProvider countriesInteractor;
    public final BoxPiSwitchingProvider boxPiInteractor;

    public final CardsDistributionInteractorFactory cardsDistributionInteractor;

    @Override
    public void inject(Object object) {
        CardsScreen cardsScreen = (CardsScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        cardsScreen.androidInjector = screenComponentTmp.activityInjector();
        // Each inject creates a new lazy over the shared distribution factory, so that factory is
        // asked for a value at most once per screen, on first read.
        cardsScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.cardsDistributionInteractor));
        cardsScreen.sessionReader = this.appComponent.sessionManagerProvider.get();
        cardsScreen.configuration = screenComponentTmp.sessionProvider.get();
    }

    public CardsScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        this.boxInteractor = new BoxInteractorFactory(appComponent.paymentInstrumentsRepositoryProvider, appComponent.beneficiaryCountersProvider, screenComponent.bfSwitchingProvider3, screenComponent.sessionProvider, 1);
        // These locals alias component providers reused by several of the calls below; they refer
        // to the same provider objects as the component fields.
        Provider<PaymentInstrumentsRepository> paymentInstrumentsRepository = appComponent.paymentInstrumentsRepositoryProvider;
        UseCaseProvider dailyCounters = appComponent.beneficiaryCountersProvider;
        SwitchingProvider countriesBf = screenComponent.bfSwitchingProvider3;
        Provider<CountrySessionConfig> sessionProvider = screenComponent.sessionProvider;
        // SwitchingProvider.create from the analytics package combines the repository provider
        // with the BF switching provider, and its result becomes the first input of this
        // DomainProvider.
        this.paymentInstrumentsInteractor = new DomainProvider(pl.velvenix.data.common.analytics.SwitchingProvider.create(paymentInstrumentsRepository, countriesBf), dailyCounters, sessionProvider, 1);
        this.countriesInteractor = new SwitchingProvider(appComponent.boxRepositoryProvider, screenComponent.bfSwitchingProvider3, 13);
        this.boxPiInteractor = BoxPiSwitchingProvider.create(appComponent.dailyCounterUseCaseProvider, appComponent.countryCountersProvider, appComponent.sessionManagerProvider, countriesBf, screenComponent.sessionProvider);
        BoxInteractorFactory boxInteractor = this.boxInteractor;
        // This must stay last, because it reads the interactor fields assigned above; a field read
        // before its assignment would still be null. The BoxInteractorsFactory built inline is a
        // separate object from boxInteractor and is not kept in any field.
        this.cardsDistributionInteractor = new CardsDistributionInteractorFactory(appComponent.sessionManagerProvider, boxInteractor, this.paymentInstrumentsInteractor, this.countriesInteractor, this.boxPiInteractor, pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory.newInstance(appComponent.paymentInstrumentsRepositoryProvider, dailyCounters, countriesBf, appComponent.sessionManagerProvider, screenComponent.sessionProvider), appComponent.distributionSiteRefreshProvider, appComponent.synchronizerSelectorProvider, appComponent.syncHelperProvider, 1);
    }
}
