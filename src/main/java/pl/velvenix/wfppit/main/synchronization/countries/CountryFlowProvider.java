/*
 * Builds one of three objects on demand for dependency injection: a sync processor for case 0, or
 * one of two distribute view models, chosen by caseIndex. The constructor stores sixteen providers
 * plus the index. get() then pulls one value from each provider in order, casts it to the chosen
 * constructor's type for that slot and passes it positionally. What a slot must supply depends on
 * caseIndex: slot one must yield a SyncUseCase for case 0 but a GetForDistributionPIByBarcode
 * otherwise, and nothing checks this until get() runs.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.CentralAfricanRepublicDistributeViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.DemocraticRepublicOfCongoDistributeViewModel;

/**
 * Implements Factory through a raw type, so get() is typed Object and its static type does not say
 * which of the three classes comes back.
 */
public final class CountryFlowProvider implements dagger.internal.Factory {
  // Selects which object get() builds from the same set of providers.
  public final int caseIndex;

  /**
   * The n-th argument becomes the n-th field and feeds the n-th constructor argument in every
   * case, so this order fixes each slot's role. The seventh and thirteenth parameters take a
   * Factory rather than a Provider but are read through the same Provider-typed fields.
   */
  public CountryFlowProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
      dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider,
      dagger.internal.Provider sixthProvider, dagger.internal.Factory seventhProvider, dagger.internal.Provider eighthProvider,
      dagger.internal.Provider ninthProvider, dagger.internal.Provider tenthProvider, dagger.internal.Provider eleventhProvider,
      dagger.internal.Provider twelfthProvider, dagger.internal.Factory thirteenthProvider, dagger.internal.Provider fourteenthProvider,
      dagger.internal.Provider fifteenthProvider, dagger.internal.Provider sixteenthProvider, int caseIndex) {
    // caseIndex is fixed here, so one instance always builds the same class; 0 and 1 are explicit
    // cases and any other int, including negatives, falls to default.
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
   * Slot one yields a SyncUseCase for case 0 and a GetForDistributionPIByBarcode for every other
   * index.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  public final javax.inject.Provider fourthProvider;

  public final javax.inject.Provider fifthProvider;

  public final javax.inject.Provider sixthProvider;

  /**
   * Slot seven comes from a Factory argument; case 0 casts its value to SyncBeneficiaries, the
   * other cases to BeneficiaryDocumentFactory.
   */
  public final javax.inject.Provider seventhProvider;

  public final javax.inject.Provider eighthProvider;

  public final javax.inject.Provider ninthProvider;

  public final javax.inject.Provider tenthProvider;

  public final javax.inject.Provider eleventhProvider;

  public final javax.inject.Provider twelfthProvider;

  /**
   * Slot thirteen also comes from a Factory argument; it must yield SyncErrorLogs for case 0 and
   * AddWitness otherwise.
   */
  public final javax.inject.Provider thirteenthProvider;

  public final javax.inject.Provider fourteenthProvider;

  public final javax.inject.Provider fifteenthProvider;

  public final javax.inject.Provider sixteenthProvider;

  /**
   * Builds a new object on each call and calls get() on all sixteen providers each time; whether
   * those dependencies are shared between calls is up to the providers.
   */
  @Override
  public final Object get() {
    // Example: caseIndex 1 builds the Central African Republic view model, while 2 or 7 reach
    // default and build the Democratic Republic of Congo one.
    switch (caseIndex) {
      case 0: {
        // Java evaluates these arguments left to right, so providers are asked from first to
        // sixteenth; if one throws, later ones are not called and nothing is built. A value of the
        // wrong type raises ClassCastException at its cast.
        return new ETSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.et.SyncUseCase) firstProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementFinalChecks) secondProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementTransactions) thirdProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementDistributions) fourthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions) fifthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.et.SyncRationDistributionsUseCase) sixthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries) seventhProvider.get(),
        (pl.velvenix.wfppit.session.UserSessionReader) eighthProvider.get(),
        (androidx.work.WorkManager) ninthProvider.get(),
        (pl.velvenix.wfppit.utils.SyncHelper) tenthProvider.get(),
        (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions) eleventhProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) twelfthProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) thirteenthProvider.get(), (pl.velvenix.wfppit.utils.NetworkMonitor) fourteenthProvider.get(), (pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase) fifteenthProvider.get(), (coroutines.CoroutinesScopes) sixteenthProvider.get());
      }

      case 1: {
        // Same argument types in the same order as default, so a provider set wired for either
        // view model fits both; only caseIndex tells them apart.
        return new CentralAfricanRepublicDistributeViewModel((pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.Distribute) thirdProvider.get(), (pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory) seventhProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState) eighthProvider.get(), (pl.velvenix.wfppit.session.UserSessionReader) ninthProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper) tenthProvider.get(), (pl.velvenix.wfppit.session.CountrySessionConfig) eleventhProvider.get(), (app.session.PaymentSubTypeProvider) twelfthProvider.get(), (app.witness.AddWitness) thirteenthProvider.get(), (app.witness.RemoveWitness) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.FeedbackPlayer) fifteenthProvider.get(), (pl.velvenix.wfppit.utils.StringProvider) sixteenthProvider.get());
      }

      default: {
        return new DemocraticRepublicOfCongoDistributeViewModel((pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) firstProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD) secondProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.Distribute) thirdProvider.get(), (pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck) fourthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD) fifthProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC) sixthProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory) seventhProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState) eighthProvider.get(), (pl.velvenix.wfppit.session.UserSessionReader) ninthProvider.get(), (pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper) tenthProvider.get(), (pl.velvenix.wfppit.session.CountrySessionConfig) eleventhProvider.get(), (app.session.PaymentSubTypeProvider) twelfthProvider.get(), (app.witness.AddWitness) thirteenthProvider.get(), (app.witness.RemoveWitness) fourteenthProvider.get(), (pl.velvenix.wfppit.utils.FeedbackPlayer) fifteenthProvider.get(), (pl.velvenix.wfppit.utils.StringProvider) sixteenthProvider.get());
      }
    }
  }
}
