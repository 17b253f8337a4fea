/*
 * Builds one of three objects chosen by a fixed integer: a CF sync processor for case 0, an NS
 * sync processor for case 1, and a PalestineDistributeViewModel for any other value. The thirteen
 * providers are untyped slots, and what each slot means depends on that integer. get() reads each
 * slot once and casts the result to the type the chosen constructor expects at that position. The
 * integer is set once in the constructor, so one instance always builds the same kind of object,
 * and each get() call creates a new one.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;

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
 * Implements the raw dagger.internal.Factory, so get() returns Object and the three possible
 * result types share no declared type here.
 */
public final class SwitchingCountryFactory implements dagger.internal.Factory {
  // Chooses which object get() builds.
  public final int caseIndex;

  /**
   * Slot one is a SyncCFItemsUseCase for case 0, a UserSessionReader for case 1 and a Distribute
   * for every other case. The other slots vary in the same way, as the casts in get() show.
   */
  public final javax.inject.Provider firstProvider;
  public final javax.inject.Provider secondProvider;
  public final javax.inject.Provider thirdProvider;
  public final javax.inject.Provider fourthProvider;
  public final javax.inject.Provider fifthProvider;
  public final javax.inject.Provider sixthProvider;
  public final javax.inject.Provider seventhProvider;
  public final javax.inject.Provider eighthProvider;
  public final javax.inject.Provider ninthProvider;
  public final javax.inject.Provider tenthProvider;
  public final javax.inject.Provider eleventhProvider;
  public final javax.inject.Provider twelfthProvider;
  public final javax.inject.Provider thirteenthProvider;

  /**
   * The caseIndex comes last, after the thirteen providers, and is not range-checked. Any value
   * other than 0 or 1, including a negative one, selects the view model branch. Each provider
   * passed in must yield the type that branch casts it to, or get() fails with ClassCastException.
   */
  public SwitchingCountryFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
      dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
      dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider,
      dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider,
      dagger.internal.Provider ninthProvider,
      dagger.internal.Provider tenthProvider, dagger.internal.Provider eleventhProvider,
      dagger.internal.Provider twelfthProvider, dagger.internal.Provider thirteenthProvider,
      int caseIndex) {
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

  @Override
  public final Object get() {
    // Copies the final fields into locals before the switch; because none of them can change, the
    // result is the same as reading the fields directly.
    int caseIndex = this.caseIndex;

    javax.inject.Provider thirteenthProvider = this.thirteenthProvider;
    javax.inject.Provider twelfthProvider = this.twelfthProvider;
    javax.inject.Provider eleventhProvider = this.eleventhProvider;
    javax.inject.Provider tenthProvider = this.tenthProvider;

    javax.inject.Provider ninthProvider = this.ninthProvider;
    javax.inject.Provider eighthProvider = this.eighthProvider;
    javax.inject.Provider seventhProvider = this.seventhProvider;
    javax.inject.Provider sixthProvider = this.sixthProvider;

    javax.inject.Provider fifthProvider = this.fifthProvider;
    javax.inject.Provider fourthProvider = this.fourthProvider;
    javax.inject.Provider thirdProvider = this.thirdProvider;
    javax.inject.Provider secondProvider = this.secondProvider;

    javax.inject.Provider firstProvider = this.firstProvider;

    // Every branch calls all thirteen providers, in slot order from one to thirteen, so each slot
    // must hold a working provider whatever the caseIndex is.
    switch (caseIndex) {
      // Types shared with case 1 sit in different slots. For example, UserSessionReader is slot
      // five here and slot one there, WorkManager is six against eight, and SyncOffices is nine against
      // twelve. Only slots eleven and thirteen line up, so the two sync cases cannot share most
      // providers.
      case 0:return new CFSyncProcessorImpl((SyncCFItemsUseCase) firstProvider.get(),
          (SyncCFPaymentsUseCase) secondProvider.get(), (SyncCFOrdersUseCase) thirdProvider.get(),
          (SyncCFReturnedItemsUseCase) fourthProvider.get(), (UserSessionReader) fifthProvider.get(),
          (WorkManager) sixthProvider.get(), (SyncHelper) seventhProvider.get(), (SyncPermissions) eighthProvider.get(),
          (SyncOffices) ninthProvider.get(), (SyncErrorLogs) tenthProvider.get(),
          (NetworkMonitor) eleventhProvider.get(), (SyncAnalyticsEventsUseCase) twelfthProvider.get(),
          (CoroutinesScopes) thirteenthProvider.get());


      // NSSyncProcessorImpl takes the UserSessionReader first and CoroutinesScopes last. The four
      // sync use cases of this branch sit in slots two to five, in the order beneficiaries,
      // cancelled distributions, return items, distributions.
      case 1:return new NSSyncProcessorImpl((UserSessionReader) firstProvider.get(),
          (SyncBeneficiaries) secondProvider.get(), (SyncCancelledDistributions) thirdProvider.get(),
          (SyncReturnItems) fourthProvider.get(), (SyncDistributions) fifthProvider.get(),
          (SyncAnalyticsEventsUseCase) sixthProvider.get(), (SyncPermissions) seventhProvider.get(),
          (WorkManager) eighthProvider.get(), (SyncErrorLogs) ninthProvider.get(), (SyncHelper) tenthProvider.get(),
          (NetworkMonitor) eleventhProvider.get(), (SyncOffices) twelfthProvider.get(),
          (CoroutinesScopes) thirteenthProvider.get());


      // Any caseIndex other than 0 and 1 lands here; for example, 2 and -1 both build a
      // PalestineDistributeViewModel. Slot five is a UserSessionReader here, as in case 0. The
      // other slots hold different types, such as Distribute in slot one and StringProvider in
      // slot thirteen, so a provider set built for either sync case does not match the casts in
      // this branch.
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
