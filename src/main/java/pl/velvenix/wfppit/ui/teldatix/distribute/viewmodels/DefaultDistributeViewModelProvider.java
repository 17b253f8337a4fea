/*
 * Assembles a DefaultDistributeViewModel on every get() call by asking each typed provider once,
 * in field order, and passing the results by position. Twenty-two providers come through the
 * constructor, and four more are fixed holder instances set inside it. Three of those holders,
 * DistributionProviderFactory, DistributionConstant and DateConstant, are the same ones
 * TDDistributeViewModelProvider uses; BeneficiaryInteractorFactory's holder appears only here.
 * Unlike ChangeSiteViewModelProvider and CountryDistributeViewModelProvider, this factory has no
 * classId and no casts, and it builds one kind of view model.
 */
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
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetLostPIs;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import app.witness.AddWitness;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitness;

/**
 * Builds a DefaultDistributeViewModel from twenty-six dependencies. Each field's generic type, not
 * its name, says what it yields. For example, witnessProvider yields a
 * BeneficiaryRepositoryHolderE, and distributeFlowProvider yields a PaymentInstrumentsUseCase.
 */
public final class DefaultDistributeViewModelProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<PaymentInstrumentFinder> paymentInstrumentProvider;

  public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeInteractorProvider;

  public final javax.inject.Provider<PaymentInstrumentsHolderD> paymentInstrumentInteractorProvider;

  public final javax.inject.Provider<PaymentInstrumentsHolderF> paymentInstrumentFetchProvider;

  public final javax.inject.Provider<Distribute> distributeInteractorProvider;

  public final javax.inject.Provider<AddFinalCheck> finalCheckProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderD> beneficiaryInteractorProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderE> witnessProvider;

  public final javax.inject.Provider<GetBeneficiaryAdditionalInfo> additionalInfoProvider;

  public final javax.inject.Provider<GetBackendCachedCollectors> collectorsProvider;

  /**
   * No parameter feeds this field. The constructor fills it from
   * BeneficiaryInteractorFactory.Holder.INSTANCE, the one holder of the four that
   * TDDistributeViewModelProvider does not use.
   */
  public final javax.inject.Provider<BeneficiaryListMerger> beneficiaryInfoProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryCollectorsProvider;

  public final javax.inject.Provider<GetLostPIs> paymentInstrumentStatusProvider;

  public final javax.inject.Provider<PaymentInstrumentsUseCase> distributeFlowProvider;

  /**
   * Filled from DistributionProviderFactory.InstanceHolder.INSTANCE, the same holder that supplies
   * TDDistributeViewModelProvider's BeneficiaryDocumentFactory.
   */
  public final javax.inject.Provider<BeneficiaryDocumentFactory> distributionCountProvider;

  public final javax.inject.Provider<SearchFieldsState> searchByProvider;

  public final javax.inject.Provider<UserSessionReader> sessionProvider;

  public final javax.inject.Provider<DocumentHelper> distributeFlowStateProvider;

  public final javax.inject.Provider<CountrySessionConfig> sessionUserProvider;

  public final javax.inject.Provider<app.session.PaymentSubTypeProvider> cardsProvider;

  public final javax.inject.Provider<GetLastDistributionDate> lastDistributionDateProvider;

  public final javax.inject.Provider<GetPIStatus> piStatusProvider;

  /**
   * This field and cardsLookupProvider come from the DistributionConstant and DateConstant
   * holders, as in TDDistributeViewModelProvider. Both view models therefore get their AddWitness
   * and RemoveWitness from the same factories.
   */
  public final javax.inject.Provider<AddWitness> cardsRepositoryProvider;

  public final javax.inject.Provider<RemoveWitness> cardsLookupProvider;

  public final javax.inject.Provider<FeedbackPlayer> stringsProvider;

  public final javax.inject.Provider<StringProvider> resourcesProvider;

  /**
   * Parameter positions do not line up with the view model's arguments, because the four
   * holder-filled fields sit between parameters in get(). The eleventh parameter,
   * beneficiaryCollectorsProvider, is the twelfth argument, after beneficiaryInfoProvider.
   * stringsProvider, the twenty-first parameter, is the twenty-fifth argument. A new dependency
   * has to be added to the parameter list, a field, an assignment and the get() call.
   */
  public DefaultDistributeViewModelProvider(dagger.internal.Provider paymentInstrumentProvider,
      dagger.internal.Provider barcodeInteractorProvider,
      dagger.internal.Provider paymentInstrumentInteractorProvider,
      dagger.internal.Provider paymentInstrumentFetchProvider,
      dagger.internal.Provider distributeInteractorProvider,
      dagger.internal.Provider finalCheckProvider,
      dagger.internal.Provider beneficiaryInteractorProvider,
      dagger.internal.Provider witnessProvider,
      dagger.internal.Provider additionalInfoProvider,
      dagger.internal.Provider collectorsProvider,
      dagger.internal.Provider beneficiaryCollectorsProvider,
      dagger.internal.Provider paymentInstrumentStatusProvider,
      dagger.internal.Provider distributeFlowProvider,
      dagger.internal.Provider searchByProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider distributeFlowStateProvider,
      dagger.internal.Provider sessionUserProvider,
      dagger.internal.Provider cardsProvider,
      dagger.internal.Provider lastDistributionDateProvider,
      dagger.internal.Provider piStatusProvider,
      dagger.internal.Provider stringsProvider, dagger.internal.Provider resourcesProvider) {
    // Assignments follow field declaration order. The four holder assignments fill the only fields
    // that no parameter feeds: beneficiaryInfoProvider, distributionCountProvider,
    // cardsRepositoryProvider and cardsLookupProvider.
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
    // This is set from a holder rather than a parameter, which is why collectorsProvider is
    // followed directly by beneficiaryCollectorsProvider in the parameter list.
    this.beneficiaryInfoProvider = BeneficiaryInteractorFactory.Holder.INSTANCE;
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
    this.cardsRepositoryProvider = DistributionConstant.InstanceHolder.INSTANCE;
    this.cardsLookupProvider = DateConstant.InstanceHolder.INSTANCE;
    this.stringsProvider = stringsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so a provider that throws ends the call before the
    // later providers are asked, and no view model is returned. Otherwise a new
    // DefaultDistributeViewModel is returned each time; whether its dependencies are new or shared
    // depends on the providers.
    return new DefaultDistributeViewModel(paymentInstrumentProvider.get(), barcodeInteractorProvider.get(), paymentInstrumentInteractorProvider.get(), paymentInstrumentFetchProvider.get(), distributeInteractorProvider.get(), finalCheckProvider.get(), beneficiaryInteractorProvider.get(), witnessProvider.get(), additionalInfoProvider.get(), collectorsProvider.get(), beneficiaryInfoProvider.get(), beneficiaryCollectorsProvider.get(), paymentInstrumentStatusProvider.get(), distributeFlowProvider.get(), distributionCountProvider.get(), searchByProvider.get(), sessionProvider.get(), distributeFlowStateProvider.get(), sessionUserProvider.get(), cardsProvider.get(), lastDistributionDateProvider.get(), piStatusProvider.get(), cardsRepositoryProvider.get(), cardsLookupProvider.get(), stringsProvider.get(), resourcesProvider.get());
  }
}
