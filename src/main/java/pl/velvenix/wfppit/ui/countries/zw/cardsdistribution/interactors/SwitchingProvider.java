/*
 * Builds, according to id, one of four objects: the ZW card distribution interactor, the add-cards
 * view model, the receive-cards shared view model, or an AppWorkerFactory. The seven providers and
 * delegate each supply one constructor argument in a fixed order, so what each must yield depends
 * on id. Every call to get() constructs a new object; nothing is cached here between calls.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors;

import app.injection.AppWorkerFactory;
import coremodules.CoreModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pl.velvenix.wfppit.data.network.OfficeNameResolver;
import pl.velvenix.wfppit.domain.interactors.box.GetSRFBoxesFlow;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ObservePagesUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceivedBoxesByBarcodeUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReturnBoxesUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBoxesByBarcodeUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.UpdateBoxesUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsSharedViewModel;
import pl.velvenix.domain.countries.zw.usecase.DistributionSummaryDeleter;
import pl.velvenix.domain.countries.zw.usecase.DistributionSummaryValidator;
import pl.velvenix.domain.common.dailycounters.usecases.SaveDeviceDailyCounterUseCase;
import app.prinonor.ZWDocumentFlowMapper;
import app.prinonor.ZWWitnessFlowMapper;
import coroutines.CoroutinesScopes;

public final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
  // The module for the worker factory, a provider for every other id.
  private final Object delegate;

  /**
   * Chooses the branch of get(): 0, 1 and 2 select the explicit cases, and any other value,
   * including the 3 set by the CoreModule constructor, falls to the default.
   */
  private final int id;

  /**
   * provider1 to provider7 feed the constructor arguments in order, so the type each must return
   * depends on id; a provider returning another type makes its cast throw ClassCastException, but
   * only when get() runs.
   */
  private final Provider provider1;

  private final Provider provider2;

  private final Provider provider3;

  private final Provider provider4;

  private final Provider provider5;

  private final Provider provider6;

  private final Provider provider7;

  /**
   * Takes id explicitly; here delegate must itself be a Provider, because cases 0 to 2 cast it to
   * one and call get() for their last argument.
   */
  public SwitchingProvider(dagger.internal.Provider provider1, dagger.internal.Provider provider2, dagger.internal.Provider provider3,
      dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider delegate,
      int id) {
    this.id = id;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.delegate = delegate;
  }

  @Override
  public T get() {
    switch (id) {
      case 0: {
        // Each provider's get() runs on every call of this method, so each call builds a fresh
        // interactor from whatever those providers return at that moment.
        return (T) new ZWDistributeCardInteractorImpl((DistributionSummaryValidator) provider1.get(), (SaveDeviceDailyCounterUseCase) provider2.get(), (DistributionSummaryDeleter) provider3.get(), (UserSessionReader) provider4.get(), (SetForceSyncWorker) provider5.get(), (ZWWitnessFlowMapper) provider6.get(), (ZWDocumentFlowMapper) provider7.get(), (CoroutinesScopes) ((Provider<T>)delegate).get());
      }

      case 1: {
        return (T) new SRFAddCardsViewModel((UserSessionReader) provider1.get(), (ChangeCustodianship) provider2.get(), (ReturnBoxesUseCase) provider3.get(), (UpdateBoxesUseCase) provider4.get(), (SendBoxesByBarcodeUseCase) provider5.get(), (ReceivedBoxesByBarcodeUseCase) provider6.get(), (SRFRefreshHelper) provider7.get(), (CountrySessionConfig) ((Provider<T>)delegate).get());
      }

      case 2: {
        return (T) new SRFReceiveCardsSharedViewModel((UserSessionReader) provider1.get(), (GetSRFBoxesFlow) provider2.get(), (ObservePagesUseCase) provider3.get(), (CountrySessionConfig) provider4.get(), (ChangeCustodianship) provider5.get(), (GetBoxPiDetails) provider6.get(), (OfficeNameResolver) provider7.get(), (SRFRefreshHelper) ((Provider<T>)delegate).get());
      }

      default: {
        // Each provider is wrapped in DoubleCheck.lazy, so the factory receives Lazy handles that
        // call the provider at most once, on first access, and then reuse that value; delegate is
        // not read in this branch.
        return (T) new AppWorkerFactory(DoubleCheck.lazy(provider1), DoubleCheck.lazy(provider2), DoubleCheck.lazy(provider3), DoubleCheck.lazy(provider4), DoubleCheck.lazy(provider5), DoubleCheck.lazy(provider6), DoubleCheck.lazy(provider7));
      }
    }
  }

  /**
   * Fixes id at 3, so get() takes the default branch; the CoreModule passed here is stored, but
   * that branch never reads it.
   */
  public SwitchingProvider(CoreModule delegate, dagger.internal.Provider provider1, dagger.internal.Provider provider2,
      dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7) {
    this.id = 3;
    this.delegate = delegate;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }
}
