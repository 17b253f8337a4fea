package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.p_2;

import coroutines.CoroutinesScopes;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributionsProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogsProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncCountersUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDetailsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementTransactionsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncStatusUseCase;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * Builds a new PSSyncProcessorImpl on every get(), pulling each dependency from its provider at
 * that moment. The fields carry element types, so no casts are needed and a wrong type is caught
 * at compile time.
 */
public final class PsSyncProcessorProvider implements q9.b_2 {
  /**
   * Several parameters share a type: two BoxUseCaseFactory, two SwitchingProvider and many q9.d_2.
   * A swap between two of the same type compiles, so keep this order in step with the fields and
   * with get().
   */
  public PsSyncProcessorProvider(
      q9.d_2 psDistributionsProvider,
      q9.d_2 psCountersProvider,
      BoxUseCaseFactory localDeviceDistributionsProvider,
      q9.d_2 psDetailsProvider,
      q9.d_2 psStatusProvider,
      SwitchingProvider beneficiariesProvider,
      SyncDistributionsProvider distributionsProvider,
      DomainProvider returnItemsProvider,
      BoxUseCaseFactory cancelledDistributionsProvider,
      q9.d_2 sessionProvider,
      q9.d_2 workerProvider,
      q9.d_2 syncHelperProvider,
      SyncPermissionsProvider permissionsProvider,
      SwitchingProvider officesProvider,
      SyncErrorLogsProvider errorLogsProvider,
      q9.d_2 preferencesProvider,
      UseCaseProvider analyticsProvider,
      q9.d_2 currencyProvider) {
    this.psDistributionsProvider = psDistributionsProvider;
    this.psCountersProvider = psCountersProvider;
    this.localDeviceDistributionsProvider = localDeviceDistributionsProvider;
    this.psDetailsProvider = psDetailsProvider;
    this.psStatusProvider = psStatusProvider;
    this.beneficiariesProvider = beneficiariesProvider;
    this.distributionsProvider = distributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.sessionProvider = sessionProvider;
    this.workerProvider = workerProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.permissionsProvider = permissionsProvider;
    this.officesProvider = officesProvider;
    this.errorLogsProvider = errorLogsProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.currencyProvider = currencyProvider;
  }

  public final r9.a_2<PSSyncDisbursementTransactionsUseCase> psDistributionsProvider;

  public final r9.a_2<PSSyncCountersUseCase> psCountersProvider;

  public final r9.a_2<SyncLocalDeviceDistributions> localDeviceDistributionsProvider;

  public final r9.a_2<PSSyncDetailsUseCase> psDetailsProvider;

  public final r9.a_2<PSSyncStatusUseCase> psStatusProvider;

  public final r9.a_2<SyncBeneficiaries> beneficiariesProvider;

  public final r9.a_2<SyncDistributions> distributionsProvider;

  public final r9.a_2<SyncReturnItems> returnItemsProvider;

  public final r9.a_2<SyncCancelledDistributions> cancelledDistributionsProvider;

  public final r9.a_2<UserSessionReader> sessionProvider;

  public final r9.a_2<p_2> workerProvider;

  public final r9.a_2<SyncHelper> syncHelperProvider;

  public final r9.a_2<SyncPermissions> permissionsProvider;

  public final r9.a_2<SyncOffices> officesProvider;

  public final r9.a_2<SyncErrorLogs> errorLogsProvider;

  /**
   * Supplies the NetworkMonitor argument, sixteenth in the constructor call.
   */
  public final r9.a_2<NetworkMonitor> preferencesProvider;

  public final r9.a_2<SyncAnalyticsEventsUseCase> analyticsProvider;

  /**
   * Supplies the CoroutinesScopes argument, last in the constructor call.
   */
  public final r9.a_2<CoroutinesScopes> currencyProvider;

  @Override
  public final Object get() {
    // The argument order must match PSSyncProcessorImpl's parameters. The providers' get() calls
    // run left to right in this order, so any side effects they have happen in that sequence.
    return new PSSyncProcessorImpl(psDistributionsProvider.get(), psCountersProvider.get(), localDeviceDistributionsProvider.get(), psDetailsProvider.get(), psStatusProvider.get(), beneficiariesProvider.get(), distributionsProvider.get(), returnItemsProvider.get(), cancelledDistributionsProvider.get(), sessionProvider.get(), workerProvider.get(), syncHelperProvider.get(), permissionsProvider.get(), officesProvider.get(), errorLogsProvider.get(), preferencesProvider.get(), analyticsProvider.get(), currencyProvider.get());
  }
}
