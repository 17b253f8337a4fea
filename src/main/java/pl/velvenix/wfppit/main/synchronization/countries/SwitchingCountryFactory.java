package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.p_2;

import coroutines.CoroutinesScopes;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFItemsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFOrdersUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFPaymentsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFReturnedItemsUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.PalestineDistributeViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * Uses the same switching scheme as SwitchingSyncFactory but with thirteen slots. There is no
 * create() here, so whoever constructs it must pick caseIndex and supply providers matching that
 * case's slot order.
 */
public final class SwitchingCountryFactory implements q9.b_2 {
  // Chooses which object get() builds.
  public final int caseIndex;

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

  public SwitchingCountryFactory(q9.d_2 firstProvider, q9.d_2 secondProvider,
      q9.d_2 thirdProvider, q9.d_2 fourthProvider,
      q9.d_2 fifthProvider, q9.d_2 sixthProvider,
      q9.d_2 seventhProvider, q9.d_2 eighthProvider,
      q9.d_2 ninthProvider,
      q9.d_2 tenthProvider, q9.d_2 eleventhProvider,
      q9.d_2 twelfthProvider, q9.d_2 thirteenthProvider,
      int caseIndex) {
    // 0 and 1 select the two sync processors. Any other value, negatives included, builds the view
    // model in the default branch.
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
  }

  /**
   * Returns a new object on each call and calls get() on all thirteen providers, first to
   * thirteenth, left to right. A throw stops the remaining calls.
   */
  @Override
  public final Object get() {
    int caseIndex = this.caseIndex;

    r9.a_2 thirteenthProvider = this.thirteenthProvider;
    r9.a_2 twelfthProvider = this.twelfthProvider;
    r9.a_2 eleventhProvider = this.eleventhProvider;
    r9.a_2 tenthProvider = this.tenthProvider;

    r9.a_2 ninthProvider = this.ninthProvider;
    r9.a_2 eighthProvider = this.eighthProvider;
    r9.a_2 seventhProvider = this.seventhProvider;
    r9.a_2 sixthProvider = this.sixthProvider;

    r9.a_2 fifthProvider = this.fifthProvider;
    r9.a_2 fourthProvider = this.fourthProvider;
    r9.a_2 thirdProvider = this.thirdProvider;
    r9.a_2 secondProvider = this.secondProvider;

    r9.a_2 firstProvider = this.firstProvider;

    switch (caseIndex) {
      // Types shared with case 1 sit in different slots. For example, UserSessionReader is slot
      // five here and slot one there, p_2 is six against eight, and SyncOffices is nine against
      // twelve. Only slots eleven and thirteen line up, so the two sync cases cannot share most
      // providers.
      case 0:return new CFSyncProcessorImpl((SyncCFItemsUseCase) firstProvider.get(),
          (SyncCFPaymentsUseCase) secondProvider.get(), (SyncCFOrdersUseCase) thirdProvider.get(),
          (SyncCFReturnedItemsUseCase) fourthProvider.get(), (UserSessionReader) fifthProvider.get(),
          (p_2) sixthProvider.get(), (SyncHelper) seventhProvider.get(), (SyncPermissions) eighthProvider.get(),
          (SyncOffices) ninthProvider.get(), (SyncErrorLogs) tenthProvider.get(),
          (NetworkMonitor) eleventhProvider.get(), (SyncAnalyticsEventsUseCase) twelfthProvider.get(),
          (CoroutinesScopes) thirteenthProvider.get());


      // SyncAnalyticsEventsUseCase moves from slot twelve in case 0 to slot six here. Rewiring a
      // provider set between cases has to follow each branch's own order.
      case 1:return new NSSyncProcessorImpl((UserSessionReader) firstProvider.get(),
          (SyncBeneficiaries) secondProvider.get(), (SyncCancelledDistributions) thirdProvider.get(),
          (SyncReturnItems) fourthProvider.get(), (SyncDistributions) fifthProvider.get(),
          (SyncAnalyticsEventsUseCase) sixthProvider.get(), (SyncPermissions) seventhProvider.get(),
          (p_2) eighthProvider.get(), (SyncErrorLogs) ninthProvider.get(), (SyncHelper) tenthProvider.get(),
          (NetworkMonitor) eleventhProvider.get(), (SyncOffices) twelfthProvider.get(),
          (CoroutinesScopes) thirteenthProvider.get());


      // UserSessionReader is in slot five, as in case 0, but every other slot differs from both
      // sync cases.
      default:return new PalestineDistributeViewModel((Distribute) firstProvider.get(),
          (AddFinalCheck) secondProvider.get(), (BeneficiaryRepositoryHolderC) thirdProvider.get(),
          (SearchFieldsState) fourthProvider.get(), (UserSessionReader) fifthProvider.get(),
          (DocumentHelper) sixthProvider.get(), (CountrySessionConfig) seventhProvider.get(),
          (PaymentInstrumentsHolderD) eighthProvider.get(), (GetForDistributionPIByBarcode) ninthProvider.get(),
          (PaymentSubTypeProvider) tenthProvider.get(), (BeneficiaryRepositoryHolderD) eleventhProvider.get(),
          (FeedbackPlayer) twelfthProvider.get(), (StringProvider) thirteenthProvider.get());


    }
  }
}
