/*
 * Assembles a TDDistributeViewModel on every get() call. Each stored provider is asked once, in
 * field order, and the results go by position into the view model's constructor. Twelve providers
 * arrive through the constructor. The other three are set from the DistributionProviderFactory,
 * DistributionConstant and DateConstant holder instances, which DefaultDistributeViewModelProvider
 * also wires in, so both distribute view models draw those three dependencies from the same
 * factories. All fields are final and set once, so the factory holds no changing state of its own
 * between calls.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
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
 * Builds a TDDistributeViewModel from fifteen dependencies. Each field is typed by what it yields,
 * not by its name; for example, stringsProvider yields a FeedbackPlayer, and
 * cardsRepositoryProvider yields an AddWitness.
 */
public final class TDDistributeViewModelProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeInteractorProvider;

  public final javax.inject.Provider<PaymentInstrumentsHolderD> paymentInstrumentInteractorProvider;

  public final javax.inject.Provider<Distribute> distributeInteractorProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderD> beneficiaryInteractorProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryCollectorsProvider;

  /**
   * No constructor parameter feeds this field. It is filled from
   * DistributionProviderFactory.InstanceHolder.INSTANCE, so callers cannot swap the source of this
   * BeneficiaryDocumentFactory.
   */
  public final javax.inject.Provider<BeneficiaryDocumentFactory> distributionCountInteractorProvider;

  public final javax.inject.Provider<SearchFieldsState> searchByProvider;

  public final javax.inject.Provider<UserSessionReader> sessionProvider;

  public final javax.inject.Provider<DocumentHelper> distributeFlowProvider;

  public final javax.inject.Provider<CountrySessionConfig> sessionUserProvider;

  public final javax.inject.Provider<app.session.PaymentSubTypeProvider> cardsProvider;

  /**
   * This field and cardsLookupProvider are also not passed in. The constructor takes them from the
   * DistributionConstant and DateConstant holder instances, so both are the same for every
   * instance of this factory.
   */
  public final javax.inject.Provider<AddWitness> cardsRepositoryProvider;

  public final javax.inject.Provider<RemoveWitness> cardsLookupProvider;

  public final javax.inject.Provider<FeedbackPlayer> stringsProvider;

  public final javax.inject.Provider<StringProvider> resourcesProvider;

  /**
   * Parameters are stored by name, so their positions differ from the view model's argument order.
   * The sixth parameter, searchByProvider, becomes the seventh argument in get(), because
   * distributionCountInteractorProvider sits sixth and has no parameter. stringsProvider, the
   * eleventh parameter, ends up as the fourteenth argument, after the two holder-filled witness
   * fields. Adding or reordering a dependency therefore means editing the parameter list, the
   * fields and the get() call together.
   */
  public TDDistributeViewModelProvider(SwitchingProvider barcodeInteractorProvider,
      dagger.internal.Provider paymentInstrumentInteractorProvider,
      DistributionSwitchingProvider distributeInteractorProvider,
      DistributionUseCaseProvider beneficiaryInteractorProvider,
      UseCaseProvider beneficiaryCollectorsProvider,
      dagger.internal.Provider searchByProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider distributeFlowProvider,
      dagger.internal.Provider sessionUserProvider,
      SwitchingProvider cardsProvider,
      dagger.internal.Provider stringsProvider, dagger.internal.Provider resourcesProvider) {
    this.barcodeInteractorProvider = barcodeInteractorProvider;
    this.paymentInstrumentInteractorProvider = paymentInstrumentInteractorProvider;
    this.distributeInteractorProvider = distributeInteractorProvider;
    this.beneficiaryInteractorProvider = beneficiaryInteractorProvider;
    this.beneficiaryCollectorsProvider = beneficiaryCollectorsProvider;
    this.distributionCountInteractorProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;
    this.searchByProvider = searchByProvider;
    this.sessionProvider = sessionProvider;
    this.distributeFlowProvider = distributeFlowProvider;
    this.sessionUserProvider = sessionUserProvider;
    this.cardsProvider = cardsProvider;
    this.cardsRepositoryProvider = DistributionConstant.InstanceHolder.INSTANCE;
    this.cardsLookupProvider = DateConstant.InstanceHolder.INSTANCE;
    this.stringsProvider = stringsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates these arguments left to right. If a provider throws, the providers after it
    // are not asked and no view model is returned. Whether each dependency is a new or a shared
    // object is decided by its provider, not by this method.
    return new TDDistributeViewModel(barcodeInteractorProvider.get(), paymentInstrumentInteractorProvider.get(), distributeInteractorProvider.get(), beneficiaryInteractorProvider.get(), beneficiaryCollectorsProvider.get(), distributionCountInteractorProvider.get(), searchByProvider.get(), sessionProvider.get(), distributeFlowProvider.get(), sessionUserProvider.get(), cardsProvider.get(), cardsRepositoryProvider.get(), cardsLookupProvider.get(), stringsProvider.get(), resourcesProvider.get());
  }
}
