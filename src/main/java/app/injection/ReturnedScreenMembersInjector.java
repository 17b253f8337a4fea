/*
 * Builds the interactor graph for the returned screen once per injector and gives the screen a
 * lazily resolved ViewModelFactory over it. The constructor first creates four sources: a box
 * interactor, a payment repository over an analytics wrapper, a box switching provider and a box
 * PI switching provider. It then passes all four, together with an inline BoxInteractorsFactory
 * and several app providers, into CardsDistributionInteractorFactory. Inject sets only the
 * activity injector and the view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ReturnedScreenMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public final BoxInteractorFactory boxInteractor;

    public final DomainProvider paymentRepository;

    public final SwitchingProvider cardsRepository;

    public final BoxPiSwitchingProvider boxPiInteractor;

    public final CardsDistributionInteractorFactory cardsDistributionInteractor;

    public ReturnedScreenMembersInjector(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
        // Takes the payment instruments repository, beneficiary counters, bfSwitchingProvider3 and
        // sessionProvider, followed by 1 as given.
        boxInteractor = new BoxInteractorFactory(appComponent.paymentInstrumentsRepositoryProvider, appComponent.beneficiaryCountersProvider,sessionComponent.bfSwitchingProvider3,sessionComponent.sessionProvider,1);

        // The payment instruments repository is wrapped by the analytics SwitchingProvider.create
        // together with the country switching provider before DomainProvider receives it.
        paymentRepository = new DomainProvider(pl.velvenix.data.common.analytics.SwitchingProvider.create(appComponent.paymentInstrumentsRepositoryProvider,sessionComponent.bfSwitchingProvider3),appComponent.beneficiaryCountersProvider,sessionComponent.sessionProvider,1);

        // bfSwitchingProvider3 feeds every source built in this constructor, so they all share one
        // country switching provider.
        cardsRepository = new SwitchingProvider(appComponent.boxRepositoryProvider,sessionComponent.bfSwitchingProvider3,13);

        boxPiInteractor = BoxPiSwitchingProvider.create(appComponent.dailyCounterUseCaseProvider,appComponent.countryCountersProvider,appComponent.sessionManagerProvider,sessionComponent.bfSwitchingProvider3,sessionComponent.sessionProvider);

        // The four fields must be assigned before this statement reads them, because Java rejects
        // reading a blank final field before assignment. BoxInteractorsFactory.newInstance is
        // created inline here rather than kept in a field, and its arguments overlap those of
        // boxInteractor.
        cardsDistributionInteractor = new CardsDistributionInteractorFactory(appComponent.sessionManagerProvider,boxInteractor,paymentRepository,cardsRepository,boxPiInteractor, BoxInteractorsFactory.newInstance(appComponent.paymentInstrumentsRepositoryProvider,appComponent.beneficiaryCountersProvider,sessionComponent.bfSwitchingProvider3,appComponent.sessionManagerProvider,sessionComponent.sessionProvider),appComponent.distributionSiteRefreshProvider, appComponent.synchronizerSelectorProvider,appComponent.syncHelperProvider,1);

    }

    @Override
    public void inject(Object object) {
        ReturnedScreen screen = (ReturnedScreen) object;
        ((ReturnedScreen) object).androidInjector = sessionComponent.activityInjector();
        // The lazy wrapper defers get on cardsDistributionInteractor until the first view-model
        // request, then reuses that result for this screen.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(cardsDistributionInteractor));
    }
}
