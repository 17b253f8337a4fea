/*
 * Builds a PSSyncProcessorImpl on demand from eighteen providers. The constructor stores each
 * argument, whether a plain Provider or a specific factory class, in a Provider field typed with
 * the dependency it must yield. get() then asks every provider for a value and passes all
 * eighteen, in field order, to the processor's constructor. No index picks among classes, so every
 * call builds the same type.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;

import coroutines.CoroutinesScopes;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementDistributionsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncAlreadyDistributedEventsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementTransactionsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDefaultBasketUseCase;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SyncHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory, so get() is typed Object although its only product is
 * PSSyncProcessorImpl.
 */
public final class PsSyncProcessorProvider implements Factory {
  /**
   * Several parameters share a type: two BoxInteractorsFactory, two SwitchingProvider and many Provider.
   * A swap between two of the same type compiles, so keep this order in step with the fields and
   * with get().
   */
  public PsSyncProcessorProvider(
      dagger.internal.Provider psDistributionsProvider,
      dagger.internal.Provider psCountersProvider,
      BoxInteractorsFactory localDeviceDistributionsProvider,
      dagger.internal.Provider psDetailsProvider,
      dagger.internal.Provider psStatusProvider,
      SwitchingProvider beneficiariesProvider,
      SyncUseCaseFactory distributionsProvider,
      DomainProvider returnItemsProvider,
      BoxInteractorsFactory cancelledDistributionsProvider,
      dagger.internal.Provider sessionProvider,
      dagger.internal.Provider workerProvider,
      dagger.internal.Provider syncHelperProvider,
      SyncUseCaseFactory2 permissionsProvider,
      SwitchingProvider officesProvider,
      SyncServiceFactory errorLogsProvider,
      dagger.internal.Provider preferencesProvider,
      UseCaseProvider analyticsProvider,
      dagger.internal.Provider currencyProvider) {
    // The dagger.internal.Provider parameters are raw, so storing them in typed fields compiles
    // without checking what they yield; a wrong provider only surfaces as ClassCastException when
    // get() passes its value on.
    this.psDistributionsProvider = psDistributionsProvider;
    this.psCountersProvider = psCountersProvider;
    // The concrete factory classes accepted here, such as BoxInteractorsFactory and
    // SwitchingProvider, are used only through get() via the Provider-typed fields.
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

  /**
   * The element type, not the field name, says what each field yields: this one a
   * PSSyncDisbursementTransactionsUseCase, passed as the processor's first argument.
   */
  public final Provider<PSSyncDisbursementTransactionsUseCase> psDistributionsProvider;

  /**
   * Yields a PSSyncDisbursementDistributionsUseCase, the processor's second argument.
   */
  public final Provider<PSSyncDisbursementDistributionsUseCase> psCountersProvider;

  public final Provider<SyncLocalDeviceDistributions> localDeviceDistributionsProvider;

  public final Provider<PSSyncAlreadyDistributedEventsUseCase> psDetailsProvider;

  public final Provider<PSSyncDefaultBasketUseCase> psStatusProvider;

  public final Provider<SyncBeneficiaries> beneficiariesProvider;

  public final Provider<SyncDistributions> distributionsProvider;

  public final Provider<SyncReturnItems> returnItemsProvider;

  public final Provider<SyncCancelledDistributions> cancelledDistributionsProvider;

  public final Provider<UserSessionReader> sessionProvider;

  public final Provider<WorkManager> workerProvider;

  public final Provider<SyncHelper> syncHelperProvider;

  public final Provider<SyncPermissions> permissionsProvider;

  public final Provider<SyncOffices> officesProvider;

  public final Provider<SyncErrorLogs> errorLogsProvider;

  /**
   * Yields the NetworkMonitor passed as the processor's sixteenth argument.
   */
  public final Provider<NetworkMonitor> preferencesProvider;

  public final Provider<SyncAnalyticsEventsUseCase> analyticsProvider;

  /**
   * Yields CoroutinesScopes, the processor's last argument.
   */
  public final Provider<CoroutinesScopes> currencyProvider;

  /**
   * Builds a new PSSyncProcessorImpl per call from eighteen get() calls; whether dependencies are
   * shared between builds is decided by the providers.
   */
  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so psDistributionsProvider is asked first and
    // currencyProvider last; if any get() throws, later providers are not called and no processor
    // is created. No casts appear because the typed fields already give each value a static type
    // the constructor accepts.
    return new PSSyncProcessorImpl(psDistributionsProvider.get(), psCountersProvider.get(), localDeviceDistributionsProvider.get(), psDetailsProvider.get(), psStatusProvider.get(), beneficiariesProvider.get(), distributionsProvider.get(), returnItemsProvider.get(), cancelledDistributionsProvider.get(), sessionProvider.get(), workerProvider.get(), syncHelperProvider.get(), permissionsProvider.get(), officesProvider.get(), errorLogsProvider.get(), preferencesProvider.get(), analyticsProvider.get(), currencyProvider.get());
  }
}
