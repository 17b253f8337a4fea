/*
 * Builds either a LebanonDistributeViewModel or a SudanDistributeViewModel from one shared set of
 * nineteen untyped providers, picked by the int given last to the constructor. Both view models
 * take nineteen arguments, but not of the same types. Each field is therefore cast to a different
 * type in each branch, and its name fits at most one of them. A caller must pass providers that
 * match the chosen classId; nothing checks this until get() casts the values. Each call constructs
 * a new view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import app.witness.AddWitness;
import app.witness.RemoveWitness;

public final class CountryDistributeViewModelProvider implements dagger.internal.Factory {
  /**
   * 0 selects the Lebanon branch; any other value, including negatives, selects Sudan. It never
   * changes after construction, so one instance always builds the same country's view model.
   */
  public final int classId;

  /**
   * What a provider yields is set by the cast in get(), not by the field's name, and that cast
   * differs by branch. For example, barcodeInteractorProvider must yield a PaymentInstrumentFinder
   * when classId is 0 and a GetForDistributionPIByBarcode otherwise. barcodeProvider shifts from
   * GetForDistributionPIByBarcode to PaymentInstrumentsHolderD. Many fields take, in the Sudan
   * branch, the type the next field takes in the Lebanon branch.
   */
  public final javax.inject.Provider barcodeInteractorProvider;

  public final javax.inject.Provider barcodeProvider;

  public final javax.inject.Provider paymentInstrumentProvider;

  public final javax.inject.Provider distributeInteractorProvider;

  public final javax.inject.Provider finalCheckProvider;

  public final javax.inject.Provider beneficiaryInteractorProvider;

  public final javax.inject.Provider additionalInfoProvider;

  public final javax.inject.Provider collectorsProvider;

  public final javax.inject.Provider beneficiaryInfoProvider;

  public final javax.inject.Provider witnessProvider;

  public final javax.inject.Provider beneficiaryCollectorsProvider;

  public final javax.inject.Provider distributeFlowProvider;

  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider distributeFlowStateProvider;

  public final javax.inject.Provider piStatusProvider;

  /**
   * In the Lebanon branch this field and cardsLookupProvider yield a PaymentSubTypeProvider and a
   * GetPIStatus. In the Sudan branch they yield the AddWitness and RemoveWitness that only
   * SudanDistributeViewModel receives.
   */
  public final javax.inject.Provider cardsRepositoryProvider;

  public final javax.inject.Provider cardsLookupProvider;

  /**
   * stringsProvider and resourcesProvider are the only fields cast to the same type in both
   * branches: FeedbackPlayer and StringProvider.
   */
  public final javax.inject.Provider stringsProvider;

  public final javax.inject.Provider resourcesProvider;

  /**
   * beneficiaryInfoProvider is declared as dagger.internal.Factory, while every other dependency is dagger.internal.Provider. All of
   * them are stored in javax.inject.Provider fields.
   */
  public CountryDistributeViewModelProvider(dagger.internal.Provider barcodeInteractorProvider,
      dagger.internal.Provider barcodeProvider, dagger.internal.Provider paymentInstrumentProvider,
      dagger.internal.Provider distributeInteractorProvider, dagger.internal.Provider finalCheckProvider,
      dagger.internal.Provider beneficiaryInteractorProvider, dagger.internal.Provider additionalInfoProvider,
      dagger.internal.Provider collectorsProvider, dagger.internal.Factory beneficiaryInfoProvider,
      dagger.internal.Provider witnessProvider, dagger.internal.Provider beneficiaryCollectorsProvider,
      dagger.internal.Provider distributeFlowProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider distributeFlowStateProvider, dagger.internal.Provider piStatusProvider,
      dagger.internal.Provider cardsRepositoryProvider, dagger.internal.Provider cardsLookupProvider,
      dagger.internal.Provider stringsProvider, dagger.internal.Provider resourcesProvider, int classId) {
    // Parameter order matches field order, and both match the argument order of whichever view
    // model get() builds. Parameter n is therefore the n-th constructor argument, so a new
    // dependency must be inserted at the same position here and in both constructor calls. classId
    // is taken last but stored first.
    this.classId = classId;
    this.barcodeInteractorProvider = barcodeInteractorProvider;
    this.barcodeProvider = barcodeProvider;
    this.paymentInstrumentProvider = paymentInstrumentProvider;
    this.distributeInteractorProvider = distributeInteractorProvider;
    this.finalCheckProvider = finalCheckProvider;
    this.beneficiaryInteractorProvider = beneficiaryInteractorProvider;
    this.additionalInfoProvider = additionalInfoProvider;
    this.collectorsProvider = collectorsProvider;
    this.beneficiaryInfoProvider = beneficiaryInfoProvider;
    this.witnessProvider = witnessProvider;
    this.beneficiaryCollectorsProvider = beneficiaryCollectorsProvider;
    this.distributeFlowProvider = distributeFlowProvider;
    this.sessionProvider = sessionProvider;
    this.distributeFlowStateProvider = distributeFlowStateProvider;
    this.piStatusProvider = piStatusProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.cardsLookupProvider = cardsLookupProvider;
    this.stringsProvider = stringsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    // These locals only copy final fields. Each branch reads all nineteen providers, so every
    // get() asks each provider exactly once.
    int classId = this.classId;
    javax.inject.Provider resourcesProvider = this.resourcesProvider;
    javax.inject.Provider stringsProvider = this.stringsProvider;
    javax.inject.Provider cardsLookupProvider = this.cardsLookupProvider;
    javax.inject.Provider cardsRepositoryProvider = this.cardsRepositoryProvider;
    javax.inject.Provider piStatusProvider = this.piStatusProvider;
    javax.inject.Provider distributeFlowStateProvider = this.distributeFlowStateProvider;
    javax.inject.Provider sessionProvider = this.sessionProvider;
    javax.inject.Provider distributeFlowProvider = this.distributeFlowProvider;
    javax.inject.Provider beneficiaryCollectorsProvider = this.beneficiaryCollectorsProvider;
    javax.inject.Provider witnessProvider = this.witnessProvider;
    javax.inject.Provider collectorsProvider = this.collectorsProvider;
    javax.inject.Provider beneficiaryInfoProvider = this.beneficiaryInfoProvider;
    javax.inject.Provider beneficiaryInteractorProvider = this.beneficiaryInteractorProvider;
    javax.inject.Provider finalCheckProvider = this.finalCheckProvider;
    javax.inject.Provider distributeInteractorProvider = this.distributeInteractorProvider;
    javax.inject.Provider paymentInstrumentProvider = this.paymentInstrumentProvider;
    javax.inject.Provider barcodeProvider = this.barcodeProvider;
    javax.inject.Provider barcodeInteractorProvider = this.barcodeInteractorProvider;
    javax.inject.Provider additionalInfoProvider = this.additionalInfoProvider;
    // classId selects which country's view model this shared provider builds
    switch (classId) {
      case 0:
        // In this branch barcodeInteractorProvider yields a PaymentInstrumentFinder and
        // additionalInfoProvider a GetBeneficiaryAdditionalInfo, types the Sudan branch never
        // receives. A provider that yields the wrong type throws ClassCastException here, after
        // the providers before it have already been asked.
        return new LebanonDistributeViewModel((PaymentInstrumentFinder) barcodeInteractorProvider.get(), (GetForDistributionPIByBarcode) barcodeProvider.get(), (PaymentInstrumentsHolderD) paymentInstrumentProvider.get(), (Distribute) distributeInteractorProvider.get(), (AddFinalCheck) finalCheckProvider.get(), (BeneficiaryRepositoryHolderD) beneficiaryInteractorProvider.get(), (GetBeneficiaryAdditionalInfo) additionalInfoProvider.get(), (GetBackendCachedCollectors) collectorsProvider.get(), (BeneficiaryListMerger) beneficiaryInfoProvider.get(), (BeneficiaryRepositoryHolderC) witnessProvider.get(), (BeneficiaryDocumentFactory) beneficiaryCollectorsProvider.get(), (SearchFieldsState) distributeFlowProvider.get(), (UserSessionReader) sessionProvider.get(), (DocumentHelper) distributeFlowStateProvider.get(), (CountrySessionConfig) piStatusProvider.get(), (app.session.PaymentSubTypeProvider) cardsRepositoryProvider.get(), (GetPIStatus) cardsLookupProvider.get(), (FeedbackPlayer) stringsProvider.get(), (StringProvider) resourcesProvider.get());
      default:
        // This branch is reached for every classId other than 0. Arguments still follow field
        // order, but most providers stand for a different dependency than in the Lebanon branch.
        // For instance, beneficiaryInfoProvider yields a BeneficiaryDocumentFactory here and a
        // BeneficiaryListMerger there.
        return new SudanDistributeViewModel((GetForDistributionPIByBarcode) barcodeInteractorProvider.get(), (PaymentInstrumentsHolderD) barcodeProvider.get(), (Distribute) paymentInstrumentProvider.get(), (AddFinalCheck) distributeInteractorProvider.get(), (BeneficiaryRepositoryHolderD) finalCheckProvider.get(), (GetBackendCachedCollectors) beneficiaryInteractorProvider.get(), (BeneficiaryListMerger) additionalInfoProvider.get(), (BeneficiaryRepositoryHolderC) collectorsProvider.get(), (BeneficiaryDocumentFactory) beneficiaryInfoProvider.get(), (SearchFieldsState) witnessProvider.get(), (UserSessionReader) beneficiaryCollectorsProvider.get(), (DocumentHelper) distributeFlowProvider.get(), (CountrySessionConfig) sessionProvider.get(), (app.session.PaymentSubTypeProvider) distributeFlowStateProvider.get(), (GetPIStatus) piStatusProvider.get(), (AddWitness) cardsRepositoryProvider.get(), (RemoveWitness) cardsLookupProvider.get(), (FeedbackPlayer) stringsProvider.get(), (StringProvider) resourcesProvider.get());
    }
  }
}
