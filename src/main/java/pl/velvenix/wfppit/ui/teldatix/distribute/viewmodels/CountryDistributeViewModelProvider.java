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
import app.witness.AddWitnessKt;
import app.witness.RemoveWitnessKt;

/**
 * One provider serves two country view models chosen by classId. The untyped fields mean the same
 * field is cast to different types depending on the branch taken.
 */
public final class CountryDistributeViewModelProvider implements q9.b_2 {
  public final int classId;

  public final r9.a_2 barcodeInteractorProvider;

  public final r9.a_2 barcodeProvider;

  public final r9.a_2 paymentInstrumentProvider;

  public final r9.a_2 distributeInteractorProvider;

  public final r9.a_2 finalCheckProvider;

  public final r9.a_2 beneficiaryInteractorProvider;

  public final r9.a_2 additionalInfoProvider;

  public final r9.a_2 collectorsProvider;

  public final r9.a_2 beneficiaryInfoProvider;

  public final r9.a_2 witnessProvider;

  public final r9.a_2 beneficiaryCollectorsProvider;

  public final r9.a_2 distributeFlowProvider;

  public final r9.a_2 sessionProvider;

  public final r9.a_2 distributeFlowStateProvider;

  public final r9.a_2 piStatusProvider;

  public final r9.a_2 cardsRepositoryProvider;

  public final r9.a_2 cardsLookupProvider;

  public final r9.a_2 stringsProvider;

  public final r9.a_2 resourcesProvider;

  /**
   * beneficiaryInfoProvider is declared as q9.b_2, while every other dependency is q9.d_2. All of
   * them are stored in r9.a_2 fields.
   */
  public CountryDistributeViewModelProvider(q9.d_2 barcodeInteractorProvider,
      q9.d_2 barcodeProvider, q9.d_2 paymentInstrumentProvider,
      q9.d_2 distributeInteractorProvider, q9.d_2 finalCheckProvider,
      q9.d_2 beneficiaryInteractorProvider, q9.d_2 additionalInfoProvider,
      q9.d_2 collectorsProvider, q9.b_2 beneficiaryInfoProvider,
      q9.d_2 witnessProvider, q9.d_2 beneficiaryCollectorsProvider,
      q9.d_2 distributeFlowProvider, q9.d_2 sessionProvider,
      q9.d_2 distributeFlowStateProvider, q9.d_2 piStatusProvider,
      q9.d_2 cardsRepositoryProvider, q9.d_2 cardsLookupProvider,
      q9.d_2 stringsProvider, q9.d_2 resourcesProvider, int classId) {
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
    // Copying the fields into locals does not affect behaviour. Only the order of arguments in
    // each constructor call matters.
    int classId = this.classId;
    r9.a_2 resourcesProvider = this.resourcesProvider;
    r9.a_2 stringsProvider = this.stringsProvider;
    r9.a_2 cardsLookupProvider = this.cardsLookupProvider;
    r9.a_2 cardsRepositoryProvider = this.cardsRepositoryProvider;
    r9.a_2 piStatusProvider = this.piStatusProvider;
    r9.a_2 distributeFlowStateProvider = this.distributeFlowStateProvider;
    r9.a_2 sessionProvider = this.sessionProvider;
    r9.a_2 distributeFlowProvider = this.distributeFlowProvider;
    r9.a_2 beneficiaryCollectorsProvider = this.beneficiaryCollectorsProvider;
    r9.a_2 witnessProvider = this.witnessProvider;
    r9.a_2 collectorsProvider = this.collectorsProvider;
    r9.a_2 beneficiaryInfoProvider = this.beneficiaryInfoProvider;
    r9.a_2 beneficiaryInteractorProvider = this.beneficiaryInteractorProvider;
    r9.a_2 finalCheckProvider = this.finalCheckProvider;
    r9.a_2 distributeInteractorProvider = this.distributeInteractorProvider;
    r9.a_2 paymentInstrumentProvider = this.paymentInstrumentProvider;
    r9.a_2 barcodeProvider = this.barcodeProvider;
    r9.a_2 barcodeInteractorProvider = this.barcodeInteractorProvider;
    r9.a_2 additionalInfoProvider = this.additionalInfoProvider;
    // classId selects which country's view model this shared provider builds
    switch (classId) {
      // With classId 0, fields map in order onto LebanonDistributeViewModel's nineteen parameters.
      // For example, barcodeInteractorProvider must yield a PaymentInstrumentFinder, and
      // paymentInstrumentProvider a PaymentInstrumentsHolderD.
      case 0:
        return new LebanonDistributeViewModel((PaymentInstrumentFinder) barcodeInteractorProvider.get(), (GetForDistributionPIByBarcode) barcodeProvider.get(), (PaymentInstrumentsHolderD) paymentInstrumentProvider.get(), (Distribute) distributeInteractorProvider.get(), (AddFinalCheck) finalCheckProvider.get(), (BeneficiaryRepositoryHolderD) beneficiaryInteractorProvider.get(), (GetBeneficiaryAdditionalInfo) additionalInfoProvider.get(), (GetBackendCachedCollectors) collectorsProvider.get(), (BeneficiaryListMerger) beneficiaryInfoProvider.get(), (BeneficiaryRepositoryHolderC) witnessProvider.get(), (BeneficiaryDocumentFactory) beneficiaryCollectorsProvider.get(), (SearchFieldsState) distributeFlowProvider.get(), (UserSessionReader) sessionProvider.get(), (DocumentHelper) distributeFlowStateProvider.get(), (CountrySessionConfig) piStatusProvider.get(), (app.session.PaymentSubTypeProvider) cardsRepositoryProvider.get(), (GetPIStatus) cardsLookupProvider.get(), (FeedbackPlayer) stringsProvider.get(), (StringProvider) resourcesProvider.get());
      // Any classId other than 0 builds SudanDistributeViewModel with the same fields in the same
      // order but cast to shifted types. For example, barcodeInteractorProvider must yield a
      // GetForDistributionPIByBarcode, and paymentInstrumentProvider a Distribute. Wiring meant
      // for one branch therefore throws ClassCastException in the other.
      default:
        return new SudanDistributeViewModel((GetForDistributionPIByBarcode) barcodeInteractorProvider.get(), (PaymentInstrumentsHolderD) barcodeProvider.get(), (Distribute) paymentInstrumentProvider.get(), (AddFinalCheck) distributeInteractorProvider.get(), (BeneficiaryRepositoryHolderD) finalCheckProvider.get(), (GetBackendCachedCollectors) beneficiaryInteractorProvider.get(), (BeneficiaryListMerger) additionalInfoProvider.get(), (BeneficiaryRepositoryHolderC) collectorsProvider.get(), (BeneficiaryDocumentFactory) beneficiaryInfoProvider.get(), (SearchFieldsState) witnessProvider.get(), (UserSessionReader) beneficiaryCollectorsProvider.get(), (DocumentHelper) distributeFlowProvider.get(), (CountrySessionConfig) sessionProvider.get(), (app.session.PaymentSubTypeProvider) distributeFlowStateProvider.get(), (GetPIStatus) piStatusProvider.get(), (AddWitnessKt) cardsRepositoryProvider.get(), (RemoveWitnessKt) cardsLookupProvider.get(), (FeedbackPlayer) stringsProvider.get(), (StringProvider) resourcesProvider.get());
    }
  }
}
