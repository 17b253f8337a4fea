/*
 * Builds one of two objects from the same sixteen injected providers, chosen by caseIndex: 0
 * yields TDSyncProcessorImpl and any other value yields NigeriaDistributeViewModel. Both branches
 * share every provider slot but cast it to a different type, so what a slot holds must match the
 * type the chosen branch expects. The constructor only stores its arguments. All provider lookups
 * and casts happen in get(), which calls every provider once per call and always returns a new
 * object.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;

import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.td.DistributionsUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.td.TransactionsUseCase;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.NigeriaDistributeViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.SyncHelper;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import coroutines.CoroutinesScopes;

import app.session.PaymentSubTypeProvider;

/**
 * Factory and every provider are raw types, so get() returns Object and the caller must cast the
 * result to the type of the branch that caseIndex selects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DistributeViewModelFactory implements Factory {
  // Selects which instance get() builds from the shared providers.
  public final int caseIndex;

  // Slot one is read as DistributionsUseCase when caseIndex is 0 and as PaymentInstrumentFinder
  // otherwise.
  public final javax.inject.Provider syncSettingsProvider;

  // Read as TransactionsUseCase for case 0 and as GetForDistributionPIByBarcode otherwise.
  public final javax.inject.Provider barcodeProvider;

  // Read as SyncLocalDeviceDistributions for case 0 and as PaymentInstrumentsHolderF otherwise.
  public final javax.inject.Provider localDistributionsProvider;

  public final javax.inject.Provider beneficiariesProvider;

  public final javax.inject.Provider distributionsProvider;

  public final javax.inject.Provider returnItemsProvider;

  public final javax.inject.Provider cancelledDistributionsProvider;

  // Supplies UserSessionReader in case 0 but SearchFieldsState otherwise; the other branch takes
  // its UserSessionReader from clickListenerProvider instead.
  public final javax.inject.Provider sessionProvider;

  // Supplies the WorkManager in case 0 and the UserSessionReader otherwise.
  public final javax.inject.Provider clickListenerProvider;

  public final javax.inject.Provider syncHelperProvider;

  public final javax.inject.Provider permissionsProvider;

  public final javax.inject.Provider officesProvider;

  public final javax.inject.Provider logsProvider;

  // Read as NetworkMonitor for case 0 and as GetPIStatus otherwise.
  public final javax.inject.Provider statusProvider;

  public final javax.inject.Provider analyticsProvider;

  // Last slot: CoroutinesScopes for case 0 and StringProvider otherwise.
  public final javax.inject.Provider utilsProvider;

  // Each dagger.internal.Provider is stored under the wider javax.inject.Provider field type with
  // no null check and no call to get(). A null provider therefore fails with NullPointerException,
  // and a provider of the wrong type with ClassCastException, only when get() runs.
  public DistributeViewModelFactory(Provider syncSettingsProvider,
      Provider barcodeProvider,
      Provider localDistributionsProvider,
      Provider beneficiariesProvider,
      Provider distributionsProvider,
      Provider returnItemsProvider,
      Provider cancelledDistributionsProvider,
      Provider sessionProvider,
      Provider clickListenerProvider,
      Provider syncHelperProvider,
      Provider permissionsProvider,
      Provider officesProvider, Provider logsProvider,
      Provider statusProvider,
      Provider analyticsProvider,
      Provider utilsProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.syncSettingsProvider = syncSettingsProvider;
    this.barcodeProvider = barcodeProvider;
    this.localDistributionsProvider = localDistributionsProvider;
    this.beneficiariesProvider = beneficiariesProvider;
    this.distributionsProvider = distributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.sessionProvider = sessionProvider;
    this.clickListenerProvider = clickListenerProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.permissionsProvider = permissionsProvider;
    this.officesProvider = officesProvider;
    this.logsProvider = logsProvider;
    this.statusProvider = statusProvider;
    this.analyticsProvider = analyticsProvider;
    this.utilsProvider = utilsProvider;
  }

  // Java evaluates constructor arguments left to right, so each branch queries the providers in
  // slot order from syncSettingsProvider to utilsProvider. If any provider returns an object the
  // cast rejects, ClassCastException is thrown before the new instance is built, and earlier
  // providers have already been called.
  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public final Object get() {
    switch (caseIndex) {
      // caseIndex 0 builds TDSyncProcessorImpl. Here the clickListener slot supplies the
      // WorkManager and the status slot supplies the NetworkMonitor.
      case 0: return new TDSyncProcessorImpl((DistributionsUseCase) syncSettingsProvider.get(), (TransactionsUseCase) barcodeProvider.get(), (SyncLocalDeviceDistributions) localDistributionsProvider.get(), (SyncBeneficiaries) beneficiariesProvider.get(), (SyncDistributions) distributionsProvider.get(), (SyncReturnItems) returnItemsProvider.get(), (SyncCancelledDistributions) cancelledDistributionsProvider.get(), (UserSessionReader) sessionProvider.get(), (WorkManager) clickListenerProvider.get(), (SyncHelper) syncHelperProvider.get(), (SyncPermissions) permissionsProvider.get(), (SyncOffices) officesProvider.get(), (SyncErrorLogs) logsProvider.get(), (NetworkMonitor) statusProvider.get(), (SyncAnalyticsEventsUseCase) analyticsProvider.get(), (CoroutinesScopes) utilsProvider.get())
      ;
      // Every caseIndex other than 0, negative values included, ends here. For example, caseIndex
      // 1 or -1 both build NigeriaDistributeViewModel.
      default: return new NigeriaDistributeViewModel((PaymentInstrumentFinder) syncSettingsProvider.get(), (GetForDistributionPIByBarcode) barcodeProvider.get(), (PaymentInstrumentsHolderF) localDistributionsProvider.get(), (Distribute) beneficiariesProvider.get(), (AddFinalCheck) distributionsProvider.get(), (BeneficiaryRepositoryHolderE) returnItemsProvider.get(), (BeneficiaryRepositoryHolderC) cancelledDistributionsProvider.get(), (SearchFieldsState) sessionProvider.get(), (UserSessionReader) clickListenerProvider.get(), (DocumentHelper) syncHelperProvider.get(), (CountrySessionConfig) permissionsProvider.get(), (PaymentSubTypeProvider) officesProvider.get(), (GetLastDistributionDate) logsProvider.get(), (GetPIStatus) statusProvider.get(), (FeedbackPlayer) analyticsProvider.get(), (StringProvider) utilsProvider.get())
      ;
    }
  }
}
