package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.CentralAfricanRepublicDistributeViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.DemocraticRepublicOfCongoDistributeViewModel;

/**
 * Builds one of three objects, picked by caseIndex, from sixteen positional provider slots. Each
 * call to get() constructs a new top-level object and asks every slot for its value at that
 * moment.
 */
public final class CountryFlowProvider implements q9.b_2 {
  // Selects which object get() builds from the same set of providers.
  public final int caseIndex;

  /**
   * Arguments are kept by position, not meaning. What each slot must supply depends on caseIndex,
   * so callers must order them for the target constructor. Most slots share one parameter type, so
   * a swapped pair compiles and fails only when get() casts.
   */
  public CountryFlowProvider(q9.d_2 firstProvider, q9.d_2 secondProvider,
      q9.d_2 thirdProvider, q9.d_2 fourthProvider, q9.d_2 fifthProvider,
      q9.d_2 sixthProvider, q9.b_2 seventhProvider, q9.d_2 eighthProvider,
      q9.d_2 ninthProvider, q9.d_2 tenthProvider, q9.d_2 eleventhProvider,
      q9.d_2 twelfthProvider, q9.b_2 thirteenthProvider, q9.d_2 fourteenthProvider,
      q9.d_2 fifteenthProvider, q9.d_2 sixteenthProvider, int caseIndex) {
    // 0 selects ETSyncProcessorImpl and 1 the Central African Republic view model. Any other
    // value, negative ones included, selects the Democratic Republic of Congo view model.
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
    this.thirteenthProvider = thirteenthProvider;
    this.fourteenthProvider = fourteenthProvider;
    this.fifteenthProvider = fifteenthProvider;
    this.sixteenthProvider = sixteenthProvider;
  }

  /**
   * The slot carries no element type. The cast in each case of get() decides what it must supply,
   * e.g. a SyncUseCase for case 0 and a GetForDistributionPIByBarcode otherwise.
   */
  public final r9.a_2 firstProvider;

  public final r9.a_2 secondProvider;

  public final r9.a_2 thirdProvider;

  public final r9.a_2 fourthProvider;

  public final r9.a_2 fifthProvider;

  public final r9.a_2 sixthProvider;

  public final r9.a_2 seventhProvider;

  public final r9.a_2 eighthProvider;

  public final r9.a_2 ninthProvider;

  public final r9.a_2 tenthProvider;

  public final r9.a_2 eleventhProvider;

  public final r9.a_2 twelfthProvider;

  public final r9.a_2 thirteenthProvider;

  public final r9.a_2 fourteenthProvider;

  public final r9.a_2 fifteenthProvider;

  public final r9.a_2 sixteenthProvider;

  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0: {
        // Arguments are evaluated left to right. A provider of the wrong type throws
        // ClassCastException at its cast, before the constructor runs, and later slots are not
        // asked.
        return new ETSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.et.SyncUseCase) firstProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementFinalChecks) secondProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementTransactions) thirdProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementDistributions) fourthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions) fifthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncRationDistributionsUseCase) sixthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries) seventhProvider.get(),
        (pl.velvenix.wfppit.session.UserSessionReader) eighthProvider.get(),
        (androidx.work.p_2) ninthProvider.get(),
        (pl.velvenix.wfppit.utils.SyncHelper) tenthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) thirteenthProvider.get(), (pl.velvenix.wfppit.utils.NetworkMonitor) fourteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase) fifteenthProvider.get(), (coroutines.CoroutinesScopes) sixteenthProvider.get());
      }

      case 1: {
        // Case 1 and default read all sixteen slots with the same types in the same order. One set
        // of providers can therefore serve either view model, and only caseIndex tells them apart.
        return new CentralAfricanRepublicDistributeViewModel((pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrument) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.Distribute) thirdProvider.get(), (pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiary) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.SearchBeneficiaries) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory) seventhProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState) eighthProvider.get(), (pl.velvenix.wfppit.session.UserSessionReader) ninthProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper) tenthProvider.get(), (pl.velvenix.wfppit.session.CountrySessionConfig) eleventhProvider.get(), (app.session.PaymentSubTypeProvider) twelfthProvider.get(), (app.witness.AddWitness) thirteenthProvider.get(), (app.witness.RemoveWitness) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.FeedbackPlayer) fifteenthProvider.get(), (pl.velvenix.wfppit.utils.StringProvider) sixteenthProvider.get());
      }

      default: {
        return new DemocraticRepublicOfCongoDistributeViewModel((pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrument) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.Distribute) thirdProvider.get(), (pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiary) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.SearchBeneficiaries) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory) seventhProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState) eighthProvider.get(), (pl.velvenix.wfppit.session.UserSessionReader) ninthProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper) tenthProvider.get(), (pl.velvenix.wfppit.session.CountrySessionConfig) eleventhProvider.get(), (app.session.PaymentSubTypeProvider) twelfthProvider.get(), (app.witness.AddWitness) thirteenthProvider.get(), (app.witness.RemoveWitness) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.FeedbackPlayer) fifteenthProvider.get(), (pl.velvenix.wfppit.utils.StringProvider) sixteenthProvider.get());
      }
    }
  }
}
