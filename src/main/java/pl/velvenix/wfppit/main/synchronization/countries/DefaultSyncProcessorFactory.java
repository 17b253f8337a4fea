/*
 * Builds a DefaultSyncProcessorImpl from twenty-four injected providers, one for each of its
 * constructor arguments. The constructor only stores the providers and fetches nothing. Each get()
 * call asks every provider for one value and creates a new processor instance. Field order,
 * constructor parameter order and argument order in get() all match, so the nth provider feeds the
 * nth processor argument. The factory keeps no other state, so one get() call does not affect the
 * next.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;

import coroutines.CoroutinesScopes;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDependencies;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks;
import pl.velvenix.wfppit.domain.interactors.sync.SyncNestedPIsActions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncRedeemedPIs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates;
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationData;
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationResults;
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationDataUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationResultUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationDataTask;
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationDataUseCase;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * Implements the raw dagger.internal.Factory type, so get() is declared to return Object and a
 * caller that wants the processor type must cast the result.
 */
public final class DefaultSyncProcessorFactory implements dagger.internal.Factory {
  /**
   * Feeds the first processor argument. Each field below feeds the next argument position, so
   * adding a field means adding the matching parameter and get() argument at the same position.
   */
  public final javax.inject.Provider<UserSessionReader> sessionProvider;

  public final javax.inject.Provider<SyncBeneficiaries> beneficiariesProvider;

  public final javax.inject.Provider<SyncCancelledDistributions> cancelledDistributionsProvider;

  public final javax.inject.Provider<SyncReturnItems> returnItemsProvider;

  public final javax.inject.Provider<SyncDistributions> distributionsProvider;

  public final javax.inject.Provider<SyncFinalChecks> finalChecksProvider;

  public final javax.inject.Provider<SyncSimCardUpdates> simCardUpdatesProvider;

  public final javax.inject.Provider<SyncVerificationData> verificationDataProvider;

  public final javax.inject.Provider<SyncVerificationResults> verificationResultsProvider;

  /**
   * The cg pair and the jo pair that follow are passed as arguments ten to thirteen, in this
   * order.
   */
  public final javax.inject.Provider<SyncCGVerificationDataUseCase> cgProvider;

  public final javax.inject.Provider<SyncCGVerificationResultUseCase> cgSecondProvider;

  public final javax.inject.Provider<SyncJOVerificationDataUseCase> joProvider;

  public final javax.inject.Provider<SyncJOVerificationDataTask> joSecondProvider;

  public final javax.inject.Provider<SyncRedeemedPIs> redeemedPIsProvider;

  public final javax.inject.Provider<SyncNestedPIsActions> nestedPIsActionsProvider;

  public final javax.inject.Provider<SyncDependencies> syncDependenciesProvider;

  public final javax.inject.Provider<SyncAnalyticsEventsUseCase> analyticsProvider;

  public final javax.inject.Provider<SyncPermissions> permissionsProvider;

  /**
   * Supplies the WorkManager, which is the nineteenth argument.
   */
  public final javax.inject.Provider<WorkManager> workerProvider;

  public final javax.inject.Provider<SyncErrorLogs> errorLogsProvider;

  public final javax.inject.Provider<SyncHelper> helperProvider;

  public final javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

  public final javax.inject.Provider<SyncOffices> officesProvider;

  /**
   * Supplies the CoroutinesScopes value, which get() passes as the twenty-fourth and last
   * argument.
   */
  public final javax.inject.Provider<CoroutinesScopes> clockProvider;

  /**
   * Every parameter has the same declared type, dagger.internal.Provider, so swapping two arguments at a call site
   * still compiles. A mix-up shows only once get() passes the values on to
   * DefaultSyncProcessorImpl. Parameters are assigned to the fields of the same name, in
   * declaration order.
   */
  public DefaultSyncProcessorFactory(dagger.internal.Provider sessionProvider, dagger.internal.Provider beneficiariesProvider, dagger.internal.Provider cancelledDistributionsProvider, dagger.internal.Provider returnItemsProvider, dagger.internal.Provider distributionsProvider, dagger.internal.Provider finalChecksProvider, dagger.internal.Provider simCardUpdatesProvider, dagger.internal.Provider verificationDataProvider, dagger.internal.Provider verificationResultsProvider, dagger.internal.Provider cgProvider, dagger.internal.Provider cgSecondProvider, dagger.internal.Provider joProvider, dagger.internal.Provider joSecondProvider, dagger.internal.Provider redeemedPIsProvider, dagger.internal.Provider nestedPIsActionsProvider, dagger.internal.Provider syncDependenciesProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider permissionsProvider, dagger.internal.Provider workerProvider, dagger.internal.Provider errorLogsProvider, dagger.internal.Provider helperProvider, dagger.internal.Provider networkMonitorProvider, dagger.internal.Provider officesProvider, dagger.internal.Provider clockProvider) {

    // The assignments do no null checks, so a null provider is stored as it is and fails only when
    // get() calls it.
    this.sessionProvider = sessionProvider;
    this.beneficiariesProvider = beneficiariesProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.distributionsProvider = distributionsProvider;
    this.finalChecksProvider = finalChecksProvider;
    this.simCardUpdatesProvider = simCardUpdatesProvider;
    this.verificationDataProvider = verificationDataProvider;
    this.verificationResultsProvider = verificationResultsProvider;
    this.cgProvider = cgProvider;
    this.cgSecondProvider = cgSecondProvider;
    this.joProvider = joProvider;
    this.joSecondProvider = joSecondProvider;
    this.redeemedPIsProvider = redeemedPIsProvider;
    this.nestedPIsActionsProvider = nestedPIsActionsProvider;
    this.syncDependenciesProvider = syncDependenciesProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionsProvider = permissionsProvider;
    this.workerProvider = workerProvider;
    this.errorLogsProvider = errorLogsProvider;
    this.helperProvider = helperProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.officesProvider = officesProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order, from
   * the session provider first to the CoroutinesScopes provider last. If one of them throws, no
   * processor is built and the exception reaches the caller of get(). A new
   * DefaultSyncProcessorImpl is created on every call; whether its dependencies are shared between
   * calls depends on the providers.
   */
  @Override
  public final Object get() {
    // Example: if errorLogsProvider.get(), the twentieth argument, throws, the first nineteen
    // providers have already run and the last four are never called.
    return new DefaultSyncProcessorImpl(sessionProvider.get(), beneficiariesProvider.get(), cancelledDistributionsProvider.get(), returnItemsProvider.get(), distributionsProvider.get(), finalChecksProvider.get(), simCardUpdatesProvider.get(), verificationDataProvider.get(), verificationResultsProvider.get(), cgProvider.get(), cgSecondProvider.get(), joProvider.get(), joSecondProvider.get(), redeemedPIsProvider.get(), nestedPIsActionsProvider.get(), syncDependenciesProvider.get(), analyticsProvider.get(), permissionsProvider.get(), workerProvider.get(), errorLogsProvider.get(), helperProvider.get(), networkMonitorProvider.get(), officesProvider.get(), clockProvider.get());
  }
}
