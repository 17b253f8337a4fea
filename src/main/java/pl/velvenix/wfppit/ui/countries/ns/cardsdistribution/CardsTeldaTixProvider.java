/*
 * Builds one of two view models on demand, chosen by the id fixed at construction. Eleven provider
 * slots are stored once and read in get(). For id 0 they are cast and passed in field order to
 * NSCardsTeldaTixViewModel. Any other id passes the same slots to TDFoodTeldaTixViewModel, cast to
 * unrelated types and with the first two swapped. The slot names fit only the id-0 use; for other
 * ids each slot must yield what the default branch casts it to. Each get() call creates a new view
 * model and calls every slot's get() exactly once.
 */
package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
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

public final class CardsTeldaTixProvider implements dagger.internal.Factory {
  /**
   * One slot, two roles: id 0 casts its result to PaymentInstrumentsHolderD, while any other id
   * casts it to DisbursementDistributeUseCase and passes it second rather than first.
   */
  public final javax.inject.Provider paymentInstrumentsHolderProvider;

  /**
   * Cast to GetForDistributionPIByBarcode for id 0 and to TransactionDateUpdater otherwise, where
   * it becomes the first view model argument.
   */
  public final javax.inject.Provider barcodeUseCaseProvider;

  /**
   * Read as a payment sub-type provider for id 0 but as GetCurrentDistributionSiteNameUseCase for
   * every other id.
   */
  public final javax.inject.Provider paymentSubTypeProvider;

  public final javax.inject.Provider distributeProvider;

  public final javax.inject.Provider beneficiaryRepositoryHolderProvider;

  public final javax.inject.Provider sessionReaderProvider;

  public final javax.inject.Provider documentHelperProvider;

  public final javax.inject.Provider countrySessionConfigProvider;

  public final javax.inject.Provider searchFieldsStateProvider;

  public final javax.inject.Provider feedbackPlayerProvider;

  public final javax.inject.Provider stringsProvider;

  /**
   * Fixed at construction and never changed; only 0 is matched, so 1, -1 or any other value all
   * build the TD food view model.
   */
  public final int id;

  /**
   * Stores each argument without checks, so a null slot is discovered only when get() calls it, as
   * a NullPointerException.
   */
  public CardsTeldaTixProvider(dagger.internal.Factory paymentInstrumentsHolderProvider,
      dagger.internal.Factory barcodeUseCaseProvider, dagger.internal.Factory paymentSubTypeProvider,
      dagger.internal.Factory distributeProvider,
      UseCaseProvider beneficiaryRepositoryHolderProvider,
      dagger.internal.Provider sessionReaderProvider, dagger.internal.Provider documentHelperProvider,
      dagger.internal.Provider countrySessionConfigProvider, dagger.internal.Provider searchFieldsStateProvider,
      dagger.internal.Provider feedbackPlayerProvider, dagger.internal.Provider stringsProvider, int id) {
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

  @Override
  public final Object get() {
    // id 0 builds the NS cards view model, any other id the TD food view model
    switch (id) {
      case 0: {
        // Arguments are positional and must follow the parameter order of the
        // NSCardsTeldaTixViewModel constructor.
        return new NSCardsTeldaTixViewModel((PaymentInstrumentsHolderD) paymentInstrumentsHolderProvider.get(), (GetForDistributionPIByBarcode) barcodeUseCaseProvider.get(), (app.session.PaymentSubTypeProvider) paymentSubTypeProvider.get(), (Distribute) distributeProvider.get(), (BeneficiaryRepositoryHolderC) beneficiaryRepositoryHolderProvider.get(), (UserSessionReader) sessionReaderProvider.get(), (DocumentHelper) documentHelperProvider.get(), (CountrySessionConfig) countrySessionConfigProvider.get(), (SearchFieldsState) searchFieldsStateProvider.get(), (FeedbackPlayer) feedbackPlayerProvider.get(), (StringProvider) stringsProvider.get());
      }
      // In this branch the document, country and search slots carry a StringProvider, a
      // FeedbackPlayer and a Clock, and the feedback and strings slots carry a
      // CountrySessionConfig and a MeshProcessor.
      default: {
        // Java evaluates these arguments left to right, so barcodeUseCaseProvider.get() runs
        // before paymentInstrumentsHolderProvider.get(). Each cast is checked only at run time, so
        // a slot whose object doesn't match throws ClassCastException from get() rather than
        // failing to compile.
        return new TDFoodTeldaTixViewModel((TransactionDateUpdater) barcodeUseCaseProvider.get(), (DisbursementDistributeUseCase) paymentInstrumentsHolderProvider.get(), (GetCurrentDistributionSiteNameUseCase) paymentSubTypeProvider.get(), (DisbursementStatusSource) distributeProvider.get(), (SaveDeviceDailyCounter) beneficiaryRepositoryHolderProvider.get(), (UserSessionReader) sessionReaderProvider.get(), (StringProvider) documentHelperProvider.get(), (FeedbackPlayer) countrySessionConfigProvider.get(), (Clock) searchFieldsStateProvider.get(), (CountrySessionConfig) feedbackPlayerProvider.get(), (MeshProcessor) stringsProvider.get());
      }
    }
  }
}
