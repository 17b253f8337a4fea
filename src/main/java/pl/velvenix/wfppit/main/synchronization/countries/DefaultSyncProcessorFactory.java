package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.p_2;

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
 * Builds a single product with twenty-four typed fields. Unlike the switching factories, get()
 * needs no casts and there is no case to choose.
 */
public final class DefaultSyncProcessorFactory implements q9.b_2 {
  public final r9.a_2<UserSessionReader> sessionProvider;

  public final r9.a_2<SyncBeneficiaries> beneficiariesProvider;

  public final r9.a_2<SyncCancelledDistributions> cancelledDistributionsProvider;

  public final r9.a_2<SyncReturnItems> returnItemsProvider;

  public final r9.a_2<SyncDistributions> distributionsProvider;

  public final r9.a_2<SyncFinalChecks> finalChecksProvider;

  public final r9.a_2<SyncSimCardUpdates> simCardUpdatesProvider;

  public final r9.a_2<SyncVerificationData> verificationDataProvider;

  public final r9.a_2<SyncVerificationResults> verificationResultsProvider;

  public final r9.a_2<SyncCGVerificationDataUseCase> cgProvider;

  public final r9.a_2<SyncCGVerificationResultUseCase> cgSecondProvider;

  public final r9.a_2<SyncJOVerificationDataUseCase> joProvider;

  public final r9.a_2<SyncJOVerificationDataTask> joSecondProvider;

  public final r9.a_2<SyncRedeemedPIs> redeemedPIsProvider;

  public final r9.a_2<SyncNestedPIsActions> nestedPIsActionsProvider;

  public final r9.a_2<SyncDependencies> syncDependenciesProvider;

  public final r9.a_2<SyncAnalyticsEventsUseCase> analyticsProvider;

  public final r9.a_2<SyncPermissions> permissionsProvider;

  public final r9.a_2<p_2> workerProvider;

  public final r9.a_2<SyncErrorLogs> errorLogsProvider;

  public final r9.a_2<SyncHelper> helperProvider;

  public final r9.a_2<NetworkMonitor> networkMonitorProvider;

  public final r9.a_2<SyncOffices> officesProvider;

  /**
   * Despite its name, this field supplies CoroutinesScopes.
   */
  public final r9.a_2<CoroutinesScopes> clockProvider;

  /**
   * Every parameter has the same declared type, q9.d_2, so swapping two arguments at a call site
   * still compiles. A mix-up shows only once get() passes the values on to
   * DefaultSyncProcessorImpl. Parameters are assigned to the fields of the same name, in
   * declaration order.
   */
  public DefaultSyncProcessorFactory(q9.d_2 sessionProvider, q9.d_2 beneficiariesProvider, q9.d_2 cancelledDistributionsProvider, q9.d_2 returnItemsProvider, q9.d_2 distributionsProvider, q9.d_2 finalChecksProvider, q9.d_2 simCardUpdatesProvider, q9.d_2 verificationDataProvider, q9.d_2 verificationResultsProvider, q9.d_2 cgProvider, q9.d_2 cgSecondProvider, q9.d_2 joProvider, q9.d_2 joSecondProvider, q9.d_2 redeemedPIsProvider, q9.d_2 nestedPIsActionsProvider, q9.d_2 syncDependenciesProvider, q9.d_2 analyticsProvider, q9.d_2 permissionsProvider, q9.d_2 workerProvider, q9.d_2 errorLogsProvider, q9.d_2 helperProvider, q9.d_2 networkMonitorProvider, q9.d_2 officesProvider, q9.d_2 clockProvider) {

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
   * Returns a new DefaultSyncProcessorImpl on every call. All twenty-four providers are asked on
   * each call, in field order from sessionProvider to clockProvider, because Java evaluates
   * arguments left to right. If one throws, the later providers are not called and no instance is
   * built.
   */
  @Override
  public final Object get() {
    return new DefaultSyncProcessorImpl(sessionProvider.get(), beneficiariesProvider.get(), cancelledDistributionsProvider.get(), returnItemsProvider.get(), distributionsProvider.get(), finalChecksProvider.get(), simCardUpdatesProvider.get(), verificationDataProvider.get(), verificationResultsProvider.get(), cgProvider.get(), cgSecondProvider.get(), joProvider.get(), joSecondProvider.get(), redeemedPIsProvider.get(), nestedPIsActionsProvider.get(), syncDependenciesProvider.get(), analyticsProvider.get(), permissionsProvider.get(), workerProvider.get(), errorLogsProvider.get(), helperProvider.get(), networkMonitorProvider.get(), officesProvider.get(), clockProvider.get());
  }
}
