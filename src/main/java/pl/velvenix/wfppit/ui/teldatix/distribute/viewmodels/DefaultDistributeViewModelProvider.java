package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderB;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderG;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import app.witness.AddWitnessKt;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitnessKt;

/**
 * Builds a DefaultDistributeViewModel from twenty-six dependencies. Each field's generic type, not
 * its name, says what it yields. For example, witnessProvider yields a
 * BeneficiaryRepositoryHolderE, and distributeFlowProvider yields a PaymentInstrumentsHolderG.
 */
public final class DefaultDistributeViewModelProvider implements q9.b_2 {
  public final r9.a_2<PaymentInstrumentFinder> paymentInstrumentProvider;

  public final r9.a_2<GetForDistributionPIByBarcode> barcodeInteractorProvider;

  public final r9.a_2<PaymentInstrumentsHolderD> paymentInstrumentInteractorProvider;

  public final r9.a_2<PaymentInstrumentsHolderF> paymentInstrumentFetchProvider;

  public final r9.a_2<Distribute> distributeInteractorProvider;

  public final r9.a_2<AddFinalCheck> finalCheckProvider;

  public final r9.a_2<BeneficiaryRepositoryHolderD> beneficiaryInteractorProvider;

  public final r9.a_2<BeneficiaryRepositoryHolderE> witnessProvider;

  public final r9.a_2<GetBeneficiaryAdditionalInfo> additionalInfoProvider;

  public final r9.a_2<GetBackendCachedCollectors> collectorsProvider;

  public final r9.a_2<BeneficiaryListMerger> beneficiaryInfoProvider;

  public final r9.a_2<BeneficiaryRepositoryHolderC> beneficiaryCollectorsProvider;

  public final r9.a_2<PaymentInstrumentsHolderB> paymentInstrumentStatusProvider;

  public final r9.a_2<PaymentInstrumentsHolderG> distributeFlowProvider;

  public final r9.a_2<BeneficiaryDocumentFactory> distributionCountProvider;

  public final r9.a_2<SearchFieldsState> searchByProvider;

  public final r9.a_2<UserSessionReader> sessionProvider;

  public final r9.a_2<DocumentHelper> distributeFlowStateProvider;

  public final r9.a_2<CountrySessionConfig> sessionUserProvider;

  public final r9.a_2<app.session.PaymentSubTypeProvider> cardsProvider;

  public final r9.a_2<GetLastDistributionDate> lastDistributionDateProvider;

  public final r9.a_2<GetPIStatus> piStatusProvider;

  public final r9.a_2<AddWitnessKt> cardsRepositoryProvider;

  public final r9.a_2<RemoveWitnessKt> cardsLookupProvider;

  public final r9.a_2<FeedbackPlayer> stringsProvider;

  public final r9.a_2<StringProvider> resourcesProvider;

  /**
   * Takes twenty-two dependencies for twenty-six fields. beneficiaryInfoProvider,
   * distributionCountProvider, cardsRepositoryProvider and cardsLookupProvider are fixed to static
   * InstanceHolder singletons, so they are the same for every instance.
   */
  public DefaultDistributeViewModelProvider(q9.d_2 paymentInstrumentProvider,
      q9.d_2 barcodeInteractorProvider,
      q9.d_2 paymentInstrumentInteractorProvider,
      q9.d_2 paymentInstrumentFetchProvider,
      q9.d_2 distributeInteractorProvider,
      q9.d_2 finalCheckProvider,
      q9.d_2 beneficiaryInteractorProvider,
      q9.d_2 witnessProvider,
      q9.d_2 additionalInfoProvider,
      q9.d_2 collectorsProvider,
      q9.d_2 beneficiaryCollectorsProvider,
      q9.d_2 paymentInstrumentStatusProvider,
      q9.d_2 distributeFlowProvider,
      q9.d_2 searchByProvider, q9.d_2 sessionProvider,
      q9.d_2 distributeFlowStateProvider,
      q9.d_2 sessionUserProvider,
      q9.d_2 cardsProvider,
      q9.d_2 lastDistributionDateProvider,
      q9.d_2 piStatusProvider,
      q9.d_2 stringsProvider, q9.d_2 resourcesProvider) {
    this.paymentInstrumentProvider = paymentInstrumentProvider;
    this.barcodeInteractorProvider = barcodeInteractorProvider;
    this.paymentInstrumentInteractorProvider = paymentInstrumentInteractorProvider;
    this.paymentInstrumentFetchProvider = paymentInstrumentFetchProvider;
    this.distributeInteractorProvider = distributeInteractorProvider;
    this.finalCheckProvider = finalCheckProvider;
    this.beneficiaryInteractorProvider = beneficiaryInteractorProvider;
    this.witnessProvider = witnessProvider;
    this.additionalInfoProvider = additionalInfoProvider;
    this.collectorsProvider = collectorsProvider;
    // BeneficiaryListMerger comes from BeneficiaryInteractorFactory's shared holder rather than a
    // parameter.
    this.beneficiaryInfoProvider = BeneficiaryInteractorFactory.InstanceHolder.INSTANCE;
    this.beneficiaryCollectorsProvider = beneficiaryCollectorsProvider;
    this.paymentInstrumentStatusProvider = paymentInstrumentStatusProvider;
    this.distributeFlowProvider = distributeFlowProvider;
    this.distributionCountProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;
    this.searchByProvider = searchByProvider;
    this.sessionProvider = sessionProvider;
    this.distributeFlowStateProvider = distributeFlowStateProvider;
    this.sessionUserProvider = sessionUserProvider;
    this.cardsProvider = cardsProvider;
    this.lastDistributionDateProvider = lastDistributionDateProvider;
    this.piStatusProvider = piStatusProvider;
    // These are the same DistributionConstant and DateConstant holders the TD provider uses, so
    // both view models get the same instances.
    this.cardsRepositoryProvider = DistributionConstant.InstanceHolder.INSTANCE;
    this.cardsLookupProvider = DateConstant.InstanceHolder.INSTANCE;
    this.stringsProvider = stringsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow DefaultDistributeViewModel's constructor order. Many neighbours share a
    // wrapper type, so a misplaced argument of the same type compiles and passes the wrong
    // dependency without any error. Each call builds a new view model.
    return new DefaultDistributeViewModel(paymentInstrumentProvider.get(), barcodeInteractorProvider.get(), paymentInstrumentInteractorProvider.get(), paymentInstrumentFetchProvider.get(), distributeInteractorProvider.get(), finalCheckProvider.get(), beneficiaryInteractorProvider.get(), witnessProvider.get(), additionalInfoProvider.get(), collectorsProvider.get(), beneficiaryInfoProvider.get(), beneficiaryCollectorsProvider.get(), paymentInstrumentStatusProvider.get(), distributeFlowProvider.get(), distributionCountProvider.get(), searchByProvider.get(), sessionProvider.get(), distributeFlowStateProvider.get(), sessionUserProvider.get(), cardsProvider.get(), lastDistributionDateProvider.get(), piStatusProvider.get(), cardsRepositoryProvider.get(), cardsLookupProvider.get(), stringsProvider.get(), resourcesProvider.get());
  }
}
