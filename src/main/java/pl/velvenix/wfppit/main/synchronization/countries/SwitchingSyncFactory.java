/*
 * Builds one of three objects chosen by a fixed integer: a BF sync processor for case 0, an MZ
 * sync processor for case 1, and an MZSimCardsDistributionSharedViewModel for any other value. The
 * constructor stores fourteen untyped provider slots. get() calls each slot and casts its result
 * to the type the chosen constructor expects at that position. The static create() method fixes
 * three of the slots and the integer, so factories made through it always build the view model.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;

import coroutines.CoroutinesScopes;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.dailycounters.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.bf.usecase.SyncDistributedCardsUseCase;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFItemsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFItemsUseCaseAlt;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDistributionSharedViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.SyncHelper;
import app.witness.AddWitness;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitness;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result.
 */
public final class SwitchingSyncFactory implements Factory {
  // Chooses which object get() builds.
  public final int caseIndex;

  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;
  public final Provider sixthProvider;
  public final Provider seventhProvider;
  public final Provider eighthProvider;
  public final Provider ninthProvider;
  public final Provider tenthProvider;
  public final Provider eleventhProvider;
  public final Provider twelfthProvider;
  public final Provider thirteenthProvider;
  /**
   * Slot fourteen holds the CoroutinesScopes for both sync cases and the CountrySessionConfig for
   * the view model.
   */
  public final Provider fourteenthProvider;

  /**
   * Only the first parameter is declared as a Factory; the other thirteen are
   * dagger.internal.Provider values, and caseIndex comes last. No argument is checked, so a
   * provider of the wrong type shows up only as a ClassCastException when get() casts its result.
   */
  public SwitchingSyncFactory(Factory firstProvider, dagger.internal.Provider secondProvider,
      dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
      dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider,
      dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider,
      dagger.internal.Provider ninthProvider, dagger.internal.Provider tenthProvider,
      dagger.internal.Provider eleventhProvider, dagger.internal.Provider twelfthProvider,
      dagger.internal.Provider thirteenthProvider, dagger.internal.Provider fourteenthProvider,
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
    this.fourteenthProvider = fourteenthProvider;
  }

  /**
   * Passes its five leading arguments to slots one to five. It fills slots six, seven and eight
   * with the DistributionProviderFactory, DistributionConstant and DateConstant singleton
   * instances. The parameters named ninthProvider to fourteenthProvider go into the slots of the
   * same number. The caseIndex is always 2, which matches neither 0 nor 1, so get() on the result
   * always takes the default branch. There, slots six to eight are cast to
   * BeneficiaryDocumentFactory, AddWitness and RemoveWitness.
   */
  public static SwitchingSyncFactory create(
      DistributionSwitchingProvider firstProvider, UseCaseProvider secondProvider,
      SwitchingProvider thirdProvider, SwitchingProvider fourthProvider,
      BoxInteractorFactory fifthProvider, dagger.internal.Provider ninthProvider,
      dagger.internal.Provider tenthProvider, dagger.internal.Provider eleventhProvider,
      dagger.internal.Provider twelfthProvider, dagger.internal.Provider thirteenthProvider,
      dagger.internal.Provider fourteenthProvider) {
    return new SwitchingSyncFactory(
        firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider,
        DistributionProviderFactory.InstanceHolder.INSTANCE,
        DistributionConstant.SingletonHolder.INSTANCE, DateConstant.SingletonHolder.INSTANCE,
        ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, 2);
  }

  @Override
  public final Object get() {
    int caseIndex = this.caseIndex;

    Provider fourteenthProvider = this.fourteenthProvider;
    Provider thirteenthProvider = this.thirteenthProvider;
    Provider twelfthProvider = this.twelfthProvider;
    Provider eleventhProvider = this.eleventhProvider;

    Provider tenthProvider = this.tenthProvider;
    Provider ninthProvider = this.ninthProvider;
    Provider eighthProvider = this.eighthProvider;
    Provider seventhProvider = this.seventhProvider;

    Provider sixthProvider = this.sixthProvider;
    Provider fifthProvider = this.fifthProvider;
    Provider fourthProvider = this.fourthProvider;
    Provider thirdProvider = this.thirdProvider;

    Provider secondProvider = this.secondProvider;
    Provider firstProvider = this.firstProvider;

    // Slots seven to fourteen hold the same types in case 0 and case 1, from WorkManager through
    // CoroutinesScopes. Slots one to six differ; for example, the UserSessionReader sits in slot
    // four for case 0, slot six for case 1 and slot thirteen in the default branch.
    switch (caseIndex) {
      case 0:
        // BFSyncProcessorImpl receives the fourteen values in slot order. Java evaluates the
        // arguments left to right, so if the sixth provider throws, the first five have already
        // run and slots seven to fourteen are never called.
        return new BFSyncProcessorImpl((SyncUseCase) firstProvider.get(), (SyncBFItemsUseCase) secondProvider.get(),
            (SyncDistributedCardsUseCase) thirdProvider.get(), (UserSessionReader) fourthProvider.get(),
            (SyncBFItemsUseCaseAlt) fifthProvider.get(), (RefreshDeviceDailyCounterUseCase) sixthProvider.get(),
            (WorkManager) seventhProvider.get(), (SyncHelper) eighthProvider.get(), (SyncPermissions) ninthProvider.get(),
            (SyncOffices) tenthProvider.get(), (SyncErrorLogs) eleventhProvider.get(),
            (NetworkMonitor) twelfthProvider.get(), (SyncAnalyticsEventsUseCase) thirteenthProvider.get(),
            (CoroutinesScopes) fourteenthProvider.get());


      // MZSyncProcessorImpl takes its five sync use cases from slots one to five, in the order
      // beneficiaries, distributions, return items, cancelled distributions and SIM card updates,
      // then the UserSessionReader from slot six.
      case 1: return new MZSyncProcessorImpl((SyncBeneficiaries) firstProvider.get(),
          (SyncDistributions) secondProvider.get(), (SyncReturnItems) thirdProvider.get(),
          (SyncCancelledDistributions) fourthProvider.get(), (SyncSimCardUpdates) fifthProvider.get(),
          (UserSessionReader) sixthProvider.get(), (WorkManager) seventhProvider.get(), (SyncHelper) eighthProvider.get(),
          (SyncPermissions) ninthProvider.get(), (SyncOffices) tenthProvider.get(),
          (SyncErrorLogs) eleventhProvider.get(), (NetworkMonitor) twelfthProvider.get(),
          (SyncAnalyticsEventsUseCase) thirteenthProvider.get(), (CoroutinesScopes) fourteenthProvider.get());


      // Reached for any caseIndex other than 0 and 1, including the value 2 that create() sets. No
      // slot here holds the same type as in either sync case, so a provider set built for one of
      // them does not match the casts in this branch.
      default: return new MZSimCardsDistributionSharedViewModel((Distribute) firstProvider.get(),
          (BeneficiaryRepositoryHolderC) secondProvider.get(), (GetForDistributionPIByBarcode) thirdProvider.get(),
          (PaymentSubTypeProvider) fourthProvider.get(), (GetLastDistributionDate) fifthProvider.get(),
          (BeneficiaryDocumentFactory) sixthProvider.get(), (AddWitness) seventhProvider.get(),
          (RemoveWitness) eighthProvider.get(), (DocumentHelper) ninthProvider.get(),
          (SearchFieldsState) tenthProvider.get(), (FeedbackPlayer) eleventhProvider.get(),
          (StringProvider) twelfthProvider.get(), (UserSessionReader) thirteenthProvider.get(),
          (CountrySessionConfig) fourteenthProvider.get());
    }
  }
}
