/*
 * Injects a ForDistributionScreen. The constructor builds four providers (boxInteractor,
 * dataSource, countriesRepository and boxPiInteractor), then feeds all four, plus an inline
 * BoxInteractorsFactory, into one CardsDistributionInteractorFactory. The activity's
 * bfSwitchingProvider3 is threaded into each of those intermediate providers. inject() wraps only
 * the final provider in a lazy view model factory, and it never reads the four intermediate
 * fields.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ForDistributionInjector implements AndroidInjector<ForDistributionScreen> {

  public final AppComponent mainComponent;
  public final ActivityComponent component;
  public final CardsDistributionInteractorFactory cardsDistributionInteractor;
  public final BoxInteractorFactory boxInteractor;
  public final SwitchingProvider countriesRepository;
  public final BoxPiSwitchingProvider boxPiInteractor;
  public final DomainProvider dataSource;

  public ForDistributionInjector(AppComponent main, ActivityComponent b) {
    this.mainComponent = main;
    this.component = b;

    // These four assignments must stay above the cardsDistributionInteractor assignment, because
    // Java rejects reading a blank final field before it is definitely assigned.
    this.boxInteractor = new BoxInteractorFactory(main.paymentInstrumentsRepositoryProvider,
        main.beneficiaryCountersProvider, b.bfSwitchingProvider3, b.sessionProvider, 1);

    // The analytics SwitchingProvider is fully qualified because the bf SwitchingProvider already
    // uses the simple name in this file.
    this.dataSource = new DomainProvider(pl.velvenix.data.common.analytics.SwitchingProvider
        .create(main.paymentInstrumentsRepositoryProvider, b.bfSwitchingProvider3), main.beneficiaryCountersProvider,
        b.sessionProvider, 1);

    this.countriesRepository = new SwitchingProvider(main.boxRepositoryProvider,
        b.bfSwitchingProvider3, 13);

    this.boxPiInteractor = BoxPiSwitchingProvider
        .create(main.dailyCounterUseCaseProvider, main.countryCountersProvider, main.sessionManagerProvider,
            b.bfSwitchingProvider3, b.sessionProvider);

    // The BoxInteractorsFactory built inline here is not stored; it exists only as an argument to
    // this provider.
    cardsDistributionInteractor = new CardsDistributionInteractorFactory(main.sessionManagerProvider, boxInteractor,
        dataSource, countriesRepository, boxPiInteractor,
        BoxInteractorsFactory.newInstance(main.paymentInstrumentsRepositoryProvider,
            main.beneficiaryCountersProvider, b.bfSwitchingProvider3, main.sessionManagerProvider, b.sessionProvider),
        main.distributionSiteRefreshProvider, main.synchronizerSelectorProvider, main.syncHelperProvider, 1);
  }

  @Override public final void inject(ForDistributionScreen fragment) {
    fragment.androidInjector = component.activityInjector();
    fragment.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(cardsDistributionInteractor));
    // sessionStore is a direct get() from the application session manager, separate from the
    // provider passed into the interactor.
    fragment.sessionStore = mainComponent.sessionManagerProvider.get();
    fragment.configuration = component.sessionProvider.get();
  }
}
