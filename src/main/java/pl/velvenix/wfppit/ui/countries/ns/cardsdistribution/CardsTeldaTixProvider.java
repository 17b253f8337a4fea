package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution;

import pl.velvenix.data.common.dailycounters.DailyCountersModuleProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.disbursement.td.DisbursementDistributeUseCase;
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TransactionDateUpdater;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodTeldaTixViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.Clock;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

/**
 * Builds one of two view models from the same eleven slots, chosen by id, which is fixed at
 * construction. The field names describe the slots only for id 0.
 */
public final class CardsTeldaTixProvider implements q9.b_2 {
  /**
   * The fields carry no element type so one slot can feed either constructor. Each value is cast
   * where get() uses it.
   */
  public final r9.a_2 paymentInstrumentsHolderProvider;

  public final r9.a_2 barcodeUseCaseProvider;

  public final r9.a_2 paymentSubTypeProvider;

  public final r9.a_2 distributeProvider;

  public final r9.a_2 beneficiaryRepositoryHolderProvider;

  public final r9.a_2 sessionReaderProvider;

  public final r9.a_2 documentHelperProvider;

  public final r9.a_2 countrySessionConfigProvider;

  public final r9.a_2 searchFieldsStateProvider;

  public final r9.a_2 feedbackPlayerProvider;

  public final r9.a_2 stringsProvider;

  public final int id;

  /**
   * The caller must pass slots whose get() results match the casts of the branch that id selects.
   * Nothing checks this until get() runs.
   */
  public CardsTeldaTixProvider(q9.b_2 paymentInstrumentsHolderProvider,
      q9.b_2 barcodeUseCaseProvider, q9.b_2 paymentSubTypeProvider,
      q9.b_2 distributeProvider,
      DailyCountersModuleProvider beneficiaryRepositoryHolderProvider,
      q9.d_2 sessionReaderProvider, q9.d_2 documentHelperProvider,
      q9.d_2 countrySessionConfigProvider, q9.d_2 searchFieldsStateProvider,
      q9.d_2 feedbackPlayerProvider, q9.d_2 stringsProvider, int id) {
    this.paymentInstrumentsHolderProvider = paymentInstrumentsHolderProvider;
    this.barcodeUseCaseProvider = barcodeUseCaseProvider;
    this.paymentSubTypeProvider = paymentSubTypeProvider;
    this.distributeProvider = distributeProvider;
    this.beneficiaryRepositoryHolderProvider = beneficiaryRepositoryHolderProvider;
    this.sessionReaderProvider = sessionReaderProvider;
    this.documentHelperProvider = documentHelperProvider;
    this.countrySessionConfigProvider = countrySessionConfigProvider;
    this.searchFieldsStateProvider = searchFieldsStateProvider;
    this.feedbackPlayerProvider = feedbackPlayerProvider;
    this.stringsProvider = stringsProvider;
    this.id = id;
  }

  /**
   * Each call creates a new view model and calls get() once on every slot, left to right in
   * argument order.
   */
  @Override
  public final Object get() {
    // id 0 builds the NS cards view model, any other id the TD food view model
    switch (id) {
      case 0: {
        // Arguments are positional and must follow the parameter order of the
        // NSCardsTeldaTixViewModel constructor.
        return new NSCardsTeldaTixViewModel((PaymentInstrumentsHolderD) paymentInstrumentsHolderProvider.get(), (GetForDistributionPIByBarcode) barcodeUseCaseProvider.get(), (qc.a_2) paymentSubTypeProvider.get(), (Distribute) distributeProvider.get(), (BeneficiaryRepositoryHolderC) beneficiaryRepositoryHolderProvider.get(), (UserSessionReader) sessionReaderProvider.get(), (DocumentHelper) documentHelperProvider.get(), (CountrySessionConfig) countrySessionConfigProvider.get(), (SearchFieldsState) searchFieldsStateProvider.get(), (FeedbackPlayer) feedbackPlayerProvider.get(), (StringProvider) stringsProvider.get());
      }
      default: {
        // Any id other than 0, negative values included, lands here. Here the slots hold other
        // types: documentHelperProvider yields the StringProvider, countrySessionConfigProvider
        // the FeedbackPlayer, and searchFieldsStateProvider the Clock. A slot that was wired
        // wrongly fails with ClassCastException at this point.
        return new TDFoodTeldaTixViewModel((DisbursementDistributeUseCase) paymentInstrumentsHolderProvider.get(), (TransactionDateUpdater) barcodeUseCaseProvider.get(), (GetCurrentDistributionSiteNameUseCase) paymentSubTypeProvider.get(), (DisbursementStatusSource) distributeProvider.get(), (SaveDeviceDailyCounter) beneficiaryRepositoryHolderProvider.get(), (UserSessionReader) sessionReaderProvider.get(), (StringProvider) documentHelperProvider.get(), (FeedbackPlayer) countrySessionConfigProvider.get(), (Clock) searchFieldsStateProvider.get(), (CountrySessionConfig) feedbackPlayerProvider.get(), (MeshProcessor) stringsProvider.get());
      }
    }
  }
}
