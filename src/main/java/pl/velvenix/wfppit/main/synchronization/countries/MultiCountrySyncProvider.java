/*
 * Builds one of three objects on demand: a sync processor for case 0, a different sync processor
 * for case 1, or a search view model for any other index. Fourteen providers sit in named fields,
 * but get() reads each field by position and casts its value to the type the chosen constructor
 * expects in that slot, so a field holds different kinds of dependency per case. The static
 * create() fills the slots for the view model and supplies constants for three of them. The two
 * sync cases are reached only through the public constructor with an index chosen by the caller.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByZenraVikViewModel;
import app.witness.DistributionConstant;
import app.witness.DateConstant;

public final class MultiCountrySyncProvider implements dagger.internal.Factory {
  // Selects which object get() builds from the same set of providers.
  public final int caseIndex;

  /**
   * Argument n is stored in field n, and get() passes field n as constructor argument n in every
   * case, so this order fixes each slot's role. The tenth parameter takes a Factory rather than a
   * Provider.
   */
  public MultiCountrySyncProvider(dagger.internal.Provider sessionProvider, dagger.internal.Provider beneficiariesProvider,
      dagger.internal.Provider cancelledDistributionsProvider, dagger.internal.Provider returnItemsProvider,
      dagger.internal.Provider distributionsProvider, dagger.internal.Provider finalChecksProvider,
      dagger.internal.Provider analyticsProvider, dagger.internal.Provider permissionsProvider, dagger.internal.Provider workerProvider,
      dagger.internal.Factory errorLogsProvider, dagger.internal.Provider syncHelperProvider, dagger.internal.Provider filesProvider,
      dagger.internal.Provider officesProvider, dagger.internal.Provider preferencesProvider, int caseIndex) {
    // Fixed once per instance; 0 and 1 are explicit cases and any other value, such as the 2 from
    // create(), reaches default.
    this.caseIndex = caseIndex;
    this.sessionProvider = sessionProvider;
    this.beneficiariesProvider = beneficiariesProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.distributionsProvider = distributionsProvider;
    this.finalChecksProvider = finalChecksProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionsProvider = permissionsProvider;
    this.workerProvider = workerProvider;
    this.errorLogsProvider = errorLogsProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.filesProvider = filesProvider;
    this.officesProvider = officesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Wires the NESearchByZenraVikViewModel case. It passes caseIndex 2, which get() reaches
   * through default.
   */
  public static MultiCountrySyncProvider create(
      UseCaseProvider searchBeneficiariesProvider,
      SwitchingProvider barcodeProvider,
      DistributionUseCaseProvider getBeneficiaryProvider,
      UseCaseProvider verifyBeneficiaryProvider,
      PaymentInstrumentUseCaseProvider getPaymentInstrumentProvider,
      UseCaseProvider verifyPaymentInstrumentProvider,
      DistributionSwitchingProvider distributeProvider,
      SwitchingProvider paymentSubTypeProvider,
      dagger.internal.Provider feedbackPlayerProvider,
      dagger.internal.Provider stringsProvider,
      dagger.internal.Provider sessionConfigProvider) {
    // These three slots take shared instances from InstanceHolder, so create() callers never pass
    // them; get() casts them to AddWitness, RemoveWitness and BeneficiaryDocumentFactory.
    DistributionConstant addWitnessProvider = DistributionConstant.InstanceHolder.INSTANCE;
    DateConstant removeWitnessProvider = DateConstant.InstanceHolder.INSTANCE;
    DistributionProviderFactory documentFactoryProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;
    // Mapping by position into the view model: searchBeneficiariesProvider lands in
    // sessionProvider and is read as BeneficiaryRepositoryHolderC, barcodeProvider lands in
    // beneficiariesProvider as GetForDistributionPIByBarcode, and sessionConfigProvider lands in
    // preferencesProvider as CountrySessionConfig. Reordering these arguments still compiles but
    // makes get() throw ClassCastException.
    return new MultiCountrySyncProvider(
    searchBeneficiariesProvider,
    barcodeProvider,
    getBeneficiaryProvider,
    verifyBeneficiaryProvider,
    getPaymentInstrumentProvider,
    verifyPaymentInstrumentProvider,
    addWitnessProvider,
    removeWitnessProvider,
    documentFactoryProvider,
    distributeProvider,
    paymentSubTypeProvider,
    feedbackPlayerProvider,
    stringsProvider,
    sessionConfigProvider, 2);
  }

  /**
   * Slot one yields UserSessionReader for case 0, SyncZWDistributionItemsUseCase for case 1 and
   * BeneficiaryRepositoryHolderC for the view model.
   */
  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider beneficiariesProvider;

  public final javax.inject.Provider cancelledDistributionsProvider;

  public final javax.inject.Provider returnItemsProvider;

  public final javax.inject.Provider distributionsProvider;

  public final javax.inject.Provider finalChecksProvider;

  /**
   * Slot seven yields SyncAnalyticsEventsUseCase for case 0, WorkManager for case 1, and
   * AddWitness for the view model, filled by create() from the DistributionConstant instance.
   */
  public final javax.inject.Provider analyticsProvider;

  public final javax.inject.Provider permissionsProvider;

  public final javax.inject.Provider workerProvider;

  /**
   * Slot ten, stored from the Factory parameter, yields SyncErrorLogs for case 0, SyncOffices for
   * case 1 and Distribute for the view model.
   */
  public final javax.inject.Provider errorLogsProvider;

  public final javax.inject.Provider syncHelperProvider;

  /**
   * Slot twelve yields NetworkMonitor for both sync processors and FeedbackPlayer for the view
   * model.
   */
  public final javax.inject.Provider filesProvider;

  public final javax.inject.Provider officesProvider;

  /**
   * Slot fourteen yields CoroutinesScopes for both sync processors and CountrySessionConfig for
   * the view model; slots twelve and fourteen are the only two whose type is the same in cases 0
   * and 1.
   */
  public final javax.inject.Provider preferencesProvider;

  /**
   * Builds a new object per call after calling get() on all fourteen providers, left to right; a
   * provider that throws stops the build before later providers run.
   */
  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0: {
        return new SYSyncProcessorImpl((pl.velvenix.wfppit.session.UserSessionReader) sessionProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries) beneficiariesProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions) cancelledDistributionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems) returnItemsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions) distributionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks) finalChecksProvider.get(), (pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase) analyticsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions) permissionsProvider.get(), (androidx.work.WorkManager) workerProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) errorLogsProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) syncHelperProvider.get(), (pl.velvenix.wfppit.utils.NetworkMonitor) filesProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) officesProvider.get(), (coroutines.CoroutinesScopes) preferencesProvider.get());
      }

      case 1: {
        // The same fourteen slots carry different types here than in case 0, so a provider set
        // wired for one sync processor does not fit the other.
        return new ZWSyncProcessorImpl((pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWDistributionItemsUseCase) sessionProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWCardsUseCase) beneficiariesProvider.get(), (pl.velvenix.domain.countries.zw.usecase.SyncDistributedCardsUseCase) cancelledDistributionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWPlansUseCase) returnItemsProvider.get(), (pl.velvenix.domain.common.dailycounters.usecases.RefreshDeviceDailyCounterUseCase) distributionsProvider.get(), (pl.velvenix.wfppit.session.UserSessionReader) finalChecksProvider.get(), (androidx.work.WorkManager) analyticsProvider.get(), (pl.velvenix.wfppit.utils.SyncHelper) permissionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions) workerProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) errorLogsProvider.get(), (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) syncHelperProvider.get(), (pl.velvenix.wfppit.utils.NetworkMonitor) filesProvider.get(), (pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase) officesProvider.get(), (coroutines.CoroutinesScopes) preferencesProvider.get());
      }

      default: {
        // The field names describe sync data, while these casts show what the view model actually
        // receives; follow the casts when changing create().
        return new NESearchByZenraVikViewModel((pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC) sessionProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) beneficiariesProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD) cancelledDistributionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE) returnItemsProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD) distributionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF) finalChecksProvider.get(), (app.witness.AddWitness) analyticsProvider.get(), (app.witness.RemoveWitness) permissionsProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory) workerProvider.get(), (pl.velvenix.wfppit.domain.interactors.distribution.Distribute) errorLogsProvider.get(), (app.session.PaymentSubTypeProvider) syncHelperProvider.get(), (pl.velvenix.wfppit.utils.FeedbackPlayer) filesProvider.get(), (pl.velvenix.wfppit.utils.StringProvider) officesProvider.get(), (pl.velvenix.wfppit.session.CountrySessionConfig) preferencesProvider.get());
      }
    }
  }
}
