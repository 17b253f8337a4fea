/*
 * Wires a DistributedScreen. The constructor assembles a chain of interactor factories from
 * app-level and activity-level providers; the chain ends in a CardsDistributionInteractorFactory
 * that takes the earlier ones as arguments. inject() wraps that last factory lazily for the
 * screen's view model factory, and sets its Android injector, locale helper and session manager.
 * All of these factories are built once per injector and shared by every inject() call on it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributedCardsInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final BoxInteractorFactory boxInteractorFactory;

  public final DomainProvider distributionDomainProvider;

  /**
   * Written fully qualified because the simple name SwitchingProvider already refers to the
   * imported analytics class.
   */
  public final pl.velvenix.data.countries.bf.SwitchingProvider countryInteractorsFactory;

  public final BoxPiSwitchingProvider boxPiSwitchingProvider;

  public final CardsDistributionInteractorFactory cardsDistributionInteractorFactory;

  public DistributedCardsInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;

    this.boxInteractorFactory =
        new BoxInteractorFactory(
            appComponent.paymentInstrumentsRepositoryProvider,
            appComponent.beneficiaryCountersProvider,
            activityComponent.bfSwitchingProvider3,
            activityComponent.sessionProvider,
            1);

    // SwitchingProvider.create here is the imported analytics class. It is not the bf
    // SwitchingProvider used for countryInteractorsFactory below.
    this.distributionDomainProvider =
        new DomainProvider(
            SwitchingProvider.create(
                appComponent.paymentInstrumentsRepositoryProvider, activityComponent.bfSwitchingProvider3),
            appComponent.beneficiaryCountersProvider,
            activityComponent.sessionProvider,
            1);

    this.countryInteractorsFactory =
        new pl.velvenix.data.countries.bf.SwitchingProvider(
            appComponent.boxRepositoryProvider, activityComponent.bfSwitchingProvider3, 13);

    this.boxPiSwitchingProvider =
        BoxPiSwitchingProvider.create(
            appComponent.dailyCounterUseCaseProvider,
            appComponent.countryCountersProvider,
            appComponent.sessionManagerProvider,
            activityComponent.bfSwitchingProvider3,
            activityComponent.sessionProvider);

    // Kept as a local, not a field; its only use is the CardsDistributionInteractorFactory
    // constructor call below.
    BoxInteractorsFactory boxInteractorsFactory =
        BoxInteractorsFactory.newInstance(
            appComponent.paymentInstrumentsRepositoryProvider,
            appComponent.beneficiaryCountersProvider,
            activityComponent.bfSwitchingProvider3,
            appComponent.sessionManagerProvider,
            activityComponent.sessionProvider);

    // Every field passed here must already be assigned. If this block moved above those
    // assignments, it would receive null, because unassigned fields read as null.
    this.cardsDistributionInteractorFactory =
        new CardsDistributionInteractorFactory(
            appComponent.sessionManagerProvider,
            boxInteractorFactory,
            distributionDomainProvider,
            countryInteractorsFactory,
            boxPiSwitchingProvider,
            boxInteractorsFactory,
            appComponent.distributionSiteRefreshProvider,
            appComponent.synchronizerSelectorProvider,
            appComponent.syncHelperProvider,
            1);
  }

  @Override
  public final void inject(Object arg0) {
    DistributedScreen instance = (DistributedScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    // DoubleCheck.lazy delays cardsDistributionInteractorFactory.get() until the Lazy is first
    // read, then reuses that single result.
    instance.vmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(cardsDistributionInteractorFactory));
    // Both values are read from app-level providers on each inject() call, not stored in this
    // injector.
    instance.localeHelper = appComponent.mainPreferencesProvider.get();
    instance.sessionManager = appComponent.sessionManagerProvider.get();
  }
}
