package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors;

import pl.velvenix.domain.countries.bf.usecase.SaveCardDistributionLocallyUseCase;
import pl.velvenix.domain.countries.bf.usecase.SendCardDistributionUseCase;
import pl.velvenix.domain.common.dailycounters.usecases.SaveDeviceDailyCounterUseCase;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor;
import pl.velvenix.wfppit.domain.interactors.box.BoxesDependencies;
import pl.velvenix.wfppit.domain.interactors.box.GetBoxesByNumberUseCase;
import pl.velvenix.wfppit.domain.interactors.box.PaymentInstrumentBoxDependencies;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.MarkBarcodeUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ObservePagesUseCase;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverSharedViewModel;
import pl.velvenix.wfppit.utils.SyncHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.mapping.DocumentFlowMapper;
import app.mapping.WitnessFlowMapper;

import coroutines.CoroutinesScopes;

import app.session.PaymentSubTypeProvider;

/**
 * Builds one of three objects from nine positional slots, chosen by caseIndex. A slot's meaning
 * depends on the branch, not on its field name.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardsDistributionInteractorFactory implements Factory {
  // Selects which instance get() builds from the shared providers.
  public final int caseIndex;

  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider boxQueryProvider;

  public final javax.inject.Provider distributionProvider;

  public final javax.inject.Provider secondaryProvider;

  public final javax.inject.Provider syncWorkerProvider;

  public final javax.inject.Provider syncProvider;

  public final javax.inject.Provider handoverProvider;

  public final javax.inject.Provider sessionStoreProvider;

  public final javax.inject.Provider syncHelperProvider;

  // syncProvider and handoverProvider are declared as Factory while the rest are Provider, and all are
  // stored as javax.inject.Provider. No argument is checked here, so a slot that does not match the chosen
  // branch's cast throws ClassCastException only when get() runs.
  public CardsDistributionInteractorFactory(
      Provider sessionProvider,
      Provider boxQueryProvider,
      Provider distributionProvider,
      Provider secondaryProvider,
      Provider syncWorkerProvider,
      Factory syncProvider,
      Factory handoverProvider,
      Provider sessionStoreProvider,
      Provider syncHelperProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.sessionProvider = sessionProvider;
    this.boxQueryProvider = boxQueryProvider;
    this.distributionProvider = distributionProvider;
    this.secondaryProvider = secondaryProvider;
    this.syncWorkerProvider = syncWorkerProvider;
    this.syncProvider = syncProvider;
    this.handoverProvider = handoverProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public final Object get() {
    // Only 0 and 1 are tested explicitly. Any other value, negatives included, builds
    // SRFHandedOverSharedViewModel.
    switch (caseIndex) {
      // Each call invokes every slot's get() once, left to right, and returns a new instance.
      case 0: return new BFDistributeCardInteractorImpl((SaveCardDistributionLocallyUseCase) sessionProvider.get(), (SaveDeviceDailyCounterUseCase) boxQueryProvider.get(), (SendCardDistributionUseCase) distributionProvider.get(), (UserSessionReader) secondaryProvider.get(), (SetForceSyncWorker) syncWorkerProvider.get(), (WitnessFlowMapper) syncProvider.get(), (DocumentFlowMapper) handoverProvider.get(), (CountrySessionConfig) sessionStoreProvider.get(), (CoroutinesScopes) syncHelperProvider.get())
      ;
      // sessionProvider is cast to SaveCardDistributionLocallyUseCase in case 0 but to
      // UserSessionReader here and in the default branch, so the slots must match the one case
      // this factory is built for.
      case 1: return new CardsScreenViewModel((UserSessionReader) sessionProvider.get(), (PaymentInstrumentBoxDependencies) boxQueryProvider.get(), (BoxesDependencies) distributionProvider.get(), (BoxInteractor) secondaryProvider.get(), (DailyCountersInteractor) syncWorkerProvider.get(), (GetDailyCountersCount) syncProvider.get(), (GetCurrentDistributionSiteNameUseCase) handoverProvider.get(), (SyncCoordinator) sessionStoreProvider.get(), (SyncHelper) syncHelperProvider.get())
      ;
      default: return new SRFHandedOverSharedViewModel((UserSessionReader) sessionProvider.get(), (GetBoxesByNumberUseCase) boxQueryProvider.get(), (ObservePagesUseCase) distributionProvider.get(), (PaymentSubTypeProvider) secondaryProvider.get(), (ChangeCustodianship) syncWorkerProvider.get(), (GetBoxPiDetails) syncProvider.get(), (MarkBarcodeUseCase) handoverProvider.get(), (CountrySessionConfig) sessionStoreProvider.get(), (SRFRefreshHelper) syncHelperProvider.get())
      ;
    }
  }
}
