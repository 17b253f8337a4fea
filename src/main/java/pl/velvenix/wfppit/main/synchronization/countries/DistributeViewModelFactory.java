package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.p_2;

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
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolder;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryLookup;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolder;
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

import q9.b_2;
import q9.d_2;

import coroutines.CoroutinesScopes;

import support.ViewModelSupport;

/**
 * Builds one of two objects from sixteen shared slots, chosen by caseIndex. The slots are
 * positional: each slot's meaning comes from where get() passes it, not from its field name.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DistributeViewModelFactory implements b_2 {
  // Selects which instance get() builds from the shared providers.
  public final int caseIndex;

  // Cast to DistributionsUseCase when caseIndex is 0, otherwise to PaymentInstrumentFinder.
  public final r9.a_2 syncSettingsProvider;

  public final r9.a_2 barcodeProvider;

  public final r9.a_2 localDistributionsProvider;

  public final r9.a_2 beneficiariesProvider;

  public final r9.a_2 distributionsProvider;

  public final r9.a_2 returnItemsProvider;

  public final r9.a_2 cancelledDistributionsProvider;

  public final r9.a_2 sessionProvider;

  public final r9.a_2 clickListenerProvider;

  public final r9.a_2 syncHelperProvider;

  public final r9.a_2 permissionsProvider;

  public final r9.a_2 officesProvider;

  public final r9.a_2 logsProvider;

  public final r9.a_2 statusProvider;

  public final r9.a_2 analyticsProvider;

  public final r9.a_2 utilsProvider;

  // Arguments are stored as given, with no checks, and caseIndex comes last. A slot whose value
  // does not match the type the chosen branch casts to fails only when get() runs, with a
  // ClassCastException, not here.
  public DistributeViewModelFactory(d_2 syncSettingsProvider,
      d_2 barcodeProvider,
      d_2 localDistributionsProvider,
      d_2 beneficiariesProvider,
      d_2 distributionsProvider,
      d_2 returnItemsProvider,
      d_2 cancelledDistributionsProvider,
      d_2 sessionProvider,
      d_2 clickListenerProvider,
      d_2 syncHelperProvider,
      d_2 permissionsProvider,
      d_2 officesProvider, d_2 logsProvider,
      d_2 statusProvider,
      d_2 analyticsProvider,
      d_2 utilsProvider, int caseIndex) {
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

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public final Object get() {
    // Only 0 is tested. Every other value, negative ones included, falls to the default branch.
    switch (caseIndex) {
      // Every slot's get() is called once, in argument order. Each call builds a new object, and
      // nothing is cached here.
      case 0: return new TDSyncProcessorImpl((DistributionsUseCase) syncSettingsProvider.get(), (TransactionsUseCase) barcodeProvider.get(), (SyncLocalDeviceDistributions) localDistributionsProvider.get(), (SyncBeneficiaries) beneficiariesProvider.get(), (SyncDistributions) distributionsProvider.get(), (SyncReturnItems) returnItemsProvider.get(), (SyncCancelledDistributions) cancelledDistributionsProvider.get(), (UserSessionReader) sessionProvider.get(), (p_2) clickListenerProvider.get(), (SyncHelper) syncHelperProvider.get(), (SyncPermissions) permissionsProvider.get(), (SyncOffices) officesProvider.get(), (SyncErrorLogs) logsProvider.get(), (NetworkMonitor) statusProvider.get(), (SyncAnalyticsEventsUseCase) analyticsProvider.get(), (CoroutinesScopes) utilsProvider.get())
      ;
      // The same slots feed different types here. For example, syncSettingsProvider is cast to
      // PaymentInstrumentFinder and clickListenerProvider to UserSessionReader, so a factory built
      // for one branch cannot serve the other.
      default: return new NigeriaDistributeViewModel((PaymentInstrumentFinder) syncSettingsProvider.get(), (GetForDistributionPIByBarcode) barcodeProvider.get(), (PaymentInstrumentsHolder) localDistributionsProvider.get(), (Distribute) beneficiariesProvider.get(), (AddFinalCheck) distributionsProvider.get(), (BeneficiaryRepositoryHolder) returnItemsProvider.get(), (BeneficiaryLookup) cancelledDistributionsProvider.get(), (SearchFieldsState) sessionProvider.get(), (UserSessionReader) clickListenerProvider.get(), (DocumentHelper) syncHelperProvider.get(), (CountrySessionConfig) permissionsProvider.get(), (ViewModelSupport) officesProvider.get(), (GetLastDistributionDate) logsProvider.get(), (GetPIStatus) statusProvider.get(), (FeedbackPlayer) analyticsProvider.get(), (StringProvider) utilsProvider.get())
      ;
    }
  }
}
