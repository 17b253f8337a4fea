/*
 * Hand-wires the application's dependency graph. The constructor turns module objects and the App
 * instance into a web of providers, and inject hands the finished pieces to App. App and shared
 * preferences feed session storage and the session manager, preferences feed the PIT database and
 * its DAOs, and a session-aware HTTP client feeds two Retrofit instances and their APIs. DAOs and
 * APIs become repositories, repositories become sync steps and use cases, and the sync steps are
 * grouped into ten synchronizers that synchronizationProvider collects for the worker factory.
 * Each provider is created after the providers it takes, and the constructor must finish before
 * inject runs.
 */
package injection;

import android.content.SharedPreferences;

import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import pl.velvenix.database.PIT2Database;
import pl.velvenix.app.App;
import pl.velvenix.wfppit.data.BoxPiRepository;
import pl.velvenix.wfppit.data.CancelledDistributionsRepository;
import pl.velvenix.wfppit.data.DistributionSiteRepository;
import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.db.PITDatabase;
import pl.velvenix.wfppit.data.db.dao.BoxDao;
import pl.velvenix.wfppit.di.modules.http.HttpModule;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl;
import pl.velvenix.wfppit.main.mesh.PITMeshProcessorImpl;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.utils.AppLifecycleListener;
import pl.velvenix.wfppit.utils.SyncHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements dagger.android's AndroidInjector, so the application is injected through inject. All
 * graph state lives in the final fields below, and each of them is assigned exactly once, either
 * in an initializer or in the constructor.
 */
public final class AppComponent implements dagger.android.AndroidInjector {
    public final AppComponent appComponent = this;
    /**
     * Field initializers run before the constructor body, so this factory receives the component
     * while every provider field assigned in the constructor is still null. Nothing reaches it
     * until inject puts it in the activity injector map.
     */
    public final app.injection.MainActivitySubcomponentFactoryProvider mainActivityInjectorFactory = new app.injection.MainActivitySubcomponentFactoryProvider(this);
    /**
     * Built with this before the constructor body runs, like mainActivityInjectorFactory. inject
     * maps LoginActivity to it.
     */
    public final app.injection.LoginActivityFactoryProvider loginActivityInjectorFactory = new app.injection.LoginActivityFactoryProvider(this);
    /**
     * Typed as a Factory because InstanceFactory.create returns one. It yields the App passed to
     * the constructor and seeds the shared preferences, both databases, WorkManager, the
     * connectivity monitor, the mesh API and appBindingProvider.
     */
    public final dagger.internal.Factory<App> appInstanceProvider;
    /**
     * A single SharedPreferences instance cached by DoubleCheck. It is read by the preferences
     * storage, the PIT database settings and builder helpers, the pit2 database and its config,
     * and mainPreferencesProvider.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Built from the preferences storage. The session manager, the HTTP client, both Retrofit
     * instances, the authorization handler, the token manager and the worker factory all receive
     * this same cached instance.
     */
    public final Provider<pl.velvenix.wfppit.session.PersistentUserSession> sessionStorageProvider;
    /**
     * The most widely shared dependency, built from session storage. All ten synchronizers, most
     * sync steps, the interactors, the mesh factories, the sync helper and the endpoint resolver
     * read this one cached AuthSession.
     */
    public final Provider<pl.velvenix.wfppit.session.AuthSession> sessionManagerProvider;
    /**
     * Built once from App, a settings helper and a builder helper that both read preferences.
     * Every PIT DAO in the constructor is derived from this provider.
     */
    public final Provider<PITDatabase> pitDatabaseProvider;
    /**
     * Typed as BeneficiaryDao, yet it is the DAO handed to configRepositoryProvider together with
     * the config API.
     */
    public final Provider<pl.velvenix.wfppit.data.db.dao.BeneficiaryDao> configDaoProvider;
    public final Provider<LogoutHelper> logoutHelperProvider;
    /**
     * Built from session storage and the logout helper. Both Retrofit instances are built on this
     * one cached client, so they share the same OkHttpClient object.
     */
    public final Provider<okhttp3.OkHttpClient> httpClientProvider;
    /**
     * Serves the PIT APIs: config, payment instruments, upload, box, distribution site, transfer,
     * nested payment instruments, version, sync log, disbursement and box PI. The common, country,
     * region and remote config APIs use pit2RetrofitProvider instead.
     */
    public final Provider<retrofit2.Retrofit> retrofitProvider;
    /**
     * Has the same type as beneficiariesRepositoryProvider, but the two are separate providers
     * built from different DAOs and factories. Each consumer gets the one its wiring names, not
     * one picked by type.
     */
    public final Provider<pl.velvenix.wfppit.data.BeneficiariesRepository> configRepositoryProvider;
    /**
     * Stored as the factory itself rather than a DoubleCheck-wrapped provider. So is every field
     * below whose declared type is a factory class instead of Provider.
     */
    public final pl.velvenix.data.countries.bf.SwitchingProvider configUseCaseProvider;
    /**
     * Built from the cancelled-distribution DAO and the session manager. It feeds the cancelled
     * sync and upload steps and the sync cleanup.
     */
    public final Provider<CancelledDistributionsRepository> cancelledDistributionsRepositoryProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao> paymentInstrumentDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.PaymentInstrumentApi> paymentInstrumentsApiProvider;
    /**
     * Cached repository over the payment instrument DAO and API. It is passed to many sync steps,
     * the box sync and the three SyncUseCaseFactory providers.
     */
    public final Provider<PaymentInstrumentsRepository> paymentInstrumentsRepositoryProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao> uploadDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.ErrorReportApi> uploadApiProvider;
    /**
     * The shared upload sink, built from the upload DAO and upload API. Many sync and upload steps
     * receive it, and uploadSyncProvider wraps it for the synchronizers.
     */
    public final Provider<pl.velvenix.wfppit.data.network.SyncErrorLogsRepository> uploadDataSourceProvider;
    /**
     * Read by the cancelled-distribution sync and upload steps, the payment instrument sync and
     * dailyCountersSyncProvider.
     */
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider dailyCounterUseCaseProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory cancelledDistributionsSyncProvider;
    public final Provider<pl.velvenix.wfppit.data.ReturnItemsRepository> transactionsRepositoryProvider;
    public final pl.velvenix.wfppit.data.DomainProvider transactionsSyncProvider;
    /**
     * Cached. It feeds the full, partial and plain distribution sync factories and the sync
     * cleanup, so all of them work on one repository instance.
     */
    public final Provider<DistributionsRepository> distributionsRepositoryProvider;
    public final Provider<BoxDao> boxDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.PaymentInstrumentStatusApi> boxApiProvider;
    /**
     * Built from the box DAO, the payment instrument DAO and the box API. It is read by
     * boxSyncProvider and boxUseCaseProvider.
     */
    public final pl.velvenix.wfppit.data.DomainProvider boxRepositoryProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.DistributionSiteDao> distributionSiteDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.DistributionSiteApi> distributionSiteApiProvider;
    public final Provider<DistributionSiteRepository> distributionSiteRepositoryProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider distributionSiteUseCaseProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider distributionSiteSyncProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory boxSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider dailyCountersSyncProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory paymentInstrumentsSyncProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory distributionsSyncProvider;
    public final Provider<pl.velvenix.wfppit.data.FinalCheckRepository> vouchersRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2 vouchersSyncProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider recordsUseCaseProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2 recordsSyncProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.RecordCleanupDao> transferDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.VerificationApi> transferApiProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider transferRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider transferSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider transferDetailsRepositoryProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider transferDetailsSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider transferStatusSyncProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider transferDetailsUploadProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider transferRefreshProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider transferDetailsCleanupProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider distributionRecordsProvider;
    public final pl.velvenix.wfppit.data.DomainProvider distributionRecordsSyncProvider;
    public final Provider<pl.velvenix.wfppit.data.BeneficiariesRepository> beneficiariesRepositoryProvider;
    public final Provider<pl.velvenix.wfppit.data.network.NestedPaymentInstrumentApi> nestedPaymentInstrumentsApiProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDao> nestedPaymentInstrumentDaoProvider;
    public final Provider<NestedPaymentInstrumentsRepository> nestedPaymentInstrumentsRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2 beneficiariesSyncProvider;
    public final pl.velvenix.wfppit.data.DomainProvider nestedPaymentInstrumentsSyncProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2 boxNestedSyncProvider;
    /**
     * A second Retrofit built from the same httpModule, HTTP client and session storage as
     * retrofitProvider, but through a different factory class. Country, region, common and remote
     * config APIs are built on it.
     */
    public final Provider<retrofit2.Retrofit> pit2RetrofitProvider;
    public final Provider<network.AnalyticsApi> commonApiProvider;
    /**
     * Built from App and SharedPreferences, and read only by the pit2 database factory in this
     * class.
     */
    public final pl.velvenix.wfppit.data.DataProviderFactory pit2DatabaseConfigProvider;
    public final daos.ModuleInstanceFactory pit2DatabaseOptionsProvider;
    /**
     * The second database, cached. The configuration DAO and every country DAO come from it. The
     * region repositories reuse those same country DAO instances and differ from the country ones
     * only in the API they pair them with.
     */
    public final Provider<PIT2Database> pit2DatabaseProvider;
    public final Provider<pl.velvenix.database.dao.ListDao> configurationDaoProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider commonConfigRepositoryProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider commonConfigSyncProvider;
    public final Provider<pl.velvenix.wfppit.data.NetworkDataSource> versionRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2 versionCheckProvider;
    public final Provider<androidx.work.WorkManager> workManagerProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory uploadSyncProvider;
    /**
     * Cached and built from syncHelperModule and the session manager. All ten synchronizers and
     * the worker factory share it.
     */
    public final Provider<SyncHelper> syncHelperProvider;
    /**
     * Cached and built from App only. All ten synchronizers and the worker factory share this one
     * monitor.
     */
    public final Provider<pl.velvenix.wfppit.utils.NetworkMonitor> connectivityMonitorProvider;
    public final Provider<pl.velvenix.wfppit.data.OfficesRepository> syncLogRepositoryProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider syncLogUseCaseProvider;
    /**
     * One cached CoroutinesScopes from a singleton factory. All ten synchronizers and the
     * distribution, box PI, disbursement list, PS disbursement and disbursement interactors take
     * it, so they share the same scopes.
     */
    public final Provider<coroutines.CoroutinesScopes> syncStateProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.DefaultSyncProcessorFactory standardSynchronizerProvider;
    public final Provider<api.BFApi> countryApiProvider;
    public final Provider<pl.velvenix.database.dao.BeneficiaryDao> countryBeneficiaryDaoProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider countryBeneficiariesRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryBeneficiariesSyncProvider;
    public final Provider<pl.velvenix.database.dao.DistributionDao> countryDistributionDaoProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryDistributionsRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryDistributionsSyncProvider;
    public final Provider<pl.velvenix.database.dao.WholeDistributionDao> countryInstrumentDaoProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryInstrumentsRepositoryProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider countryInstrumentsSyncProvider;
    public final Provider<pl.velvenix.database.dao.BeneficiaryOperations> countryTransactionDaoProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider countryTransactionsRepositoryProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider countryTransactionsSyncProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryCountersProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider beneficiaryCountersProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryCountersSyncProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory pit2SynchronizerProvider;
    public final Provider<pl.velvenix.wfppit.data.db.dao.DisbursementDao> disbursementDaoProvider;
    public final Provider<pl.velvenix.wfppit.data.network.DisbursementApi> disbursementApiProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory disbursementSyncProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider psRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider psSyncProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.DistributeViewModelFactory disbursementSynchronizerProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory distributionsFullSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider configSyncProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory cancelledDistributionsUploadProvider;
    public final pl.velvenix.wfppit.data.DomainProvider transactionsUploadProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountryFactory basicSynchronizerProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementDetailsRepositoryProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementDetailsSyncProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider disbursementListRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider disbursementListUploadProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider psRefreshProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementUploadProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory distributionsPartialSyncProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.CountryFlowProvider extendedSynchronizerProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory recordsSynchronizerProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountryFactory simpleSynchronizerProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider psFetchProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory disbursementFetchProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementItemsRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider disbursementItemsSyncProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider disbursementBatchesRepositoryProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider disbursementBatchesSyncProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.PsSyncProcessorProvider psSynchronizerProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider lightSynchronizerProvider;
    public final Provider<api.SendReceiveApi> regionApiProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider regionBeneficiariesRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWUseCaseProvider regionBeneficiariesSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider regionDistributionsRepositoryProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider regionDistributionsSyncProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider regionInstrumentsRepositoryProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider regionInstrumentsSyncProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider regionTransactionsRepositoryProvider;
    public final pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider regionTransactionsSyncProvider;
    public final pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider regionSynchronizerProvider;
    /**
     * Gathers the session manager and the ten synchronizers. synchronizerSelectorProvider wraps
     * it, and that selector is the only route from these synchronizers to the worker factory.
     */
    public final pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider synchronizationProvider;
    public final pl.velvenix.wfppit.data.DataProvider synchronizerSelectorProvider;
    /**
     * Cached, so the worker factory and App.appLifecycleListener, both set in inject, hold the
     * same listener object.
     */
    public final Provider<AppLifecycleListener> appLifecycleListenerProvider;
    public final Provider<NearbyLowLevelMeshApiImpl> nearbyMeshApiProvider;
    /**
     * The WorkManager WorkerFactory handed to App. It is cached, so every worker it creates comes
     * from one factory holding the synchronizer selector, sync helper, session storage,
     * connectivity monitor, logout helper, lifecycle listener and mesh API.
     */
    public final Provider<androidx.work.WorkerFactory> workerFactoryProvider;
    public final Provider<pl.velvenix.wfppit.data.network.SessionInitialLetterHolder> endpointResolverProvider;
    public final Provider<pl.velvenix.wfppit.data.network.OfficeNameResolver> authorizationHandlerProvider;
    /**
     * The same provider as authorizationHandlerProvider, under the name the confirmation and hand-over injectors read.
     */
    public final Provider<pl.velvenix.wfppit.data.network.OfficeNameResolver> officeNameResolver;
    public final Provider<auth.AuthManager> tokenManagerProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider instrumentRecordsProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider transactionRecordsProvider;
    public final Provider<pl.velvenix.wfppit.main.LocaleHelper> mainPreferencesProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider commonConfigUseCaseProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider meshConfigProvider;
    public final meshfactories.MeshMessengerFactory meshMessengerProvider;
    /**
     * Cached mesh processor built from WorkManager, the mesh API, the mesh config use case and the
     * mesh messenger factory.
     */
    public final Provider<PITMeshProcessorImpl> meshProcessorProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider psCountersProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider psItemsProvider;
    public final meshfactories.MeshHandlerFactory meshHandlerProvider;
    public final Provider<pl.velvenix.wfppit.utils.Clock> clockProvider;
    public final Provider<messaging.MessageBus> messageBusProvider;
    public final Provider<pl.velvenix.wfppit.utils.DeviceInfo> deviceInfoProvider;
    public final Provider<BoxPiRepository> boxPiRepositoryProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider remoteConfigProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider distributionSiteRefreshProvider;
    public final Provider<SRFRefreshHelper> srfRefreshHelperProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider regionTransactionsUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider regionTransactionCountersProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider countryTransactionsUseCaseProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider countryTransactionsListProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider countryCountersUseCaseProvider;
    /**
     * Combines WorkManager, the sync cleanup over both databases and the session manager. The
     * distribution, transfer details, box PI, disbursement list, PS disbursement, disbursement and
     * transfer interactors all take it.
     */
    public final pl.velvenix.wfppit.data.DomainProvider dataResetProvider;
    public final pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider distributionInteractorProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider boxUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionsCountersProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider countryBeneficiariesUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionsUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionsListProvider;
    public final pl.velvenix.data.common.analytics.SwitchingProvider countryInstrumentsUseCaseProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider countryCountersListProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryInstrumentsListProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionDetailsProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionStatusProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider countryDistributionItemsProvider;
    public final pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider transferUseCaseProvider;
    public final pl.velvenix.wfppit.data.DomainProvider transferDetailsUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider psUseCaseProvider;
    public final pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider boxPiInteractorProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider psDetailsProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider disbursementDetailsUseCaseProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider psListProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory disbursementListInteractorProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider psStatusProvider;
    public final pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider transferListProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory transferInteractorProvider;
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory transferFetchProvider;
    public final pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider transferStatusProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider configValuesProvider;
    /** configValuesProvider under the name the ML search-by screen's injector reads it by (createMl's last provider). */
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider dailyCountersUseCase3;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider psCountersListProvider;
    public final pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider psDisbursementInteractorProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider disbursementItemsUseCaseProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider regionDistributionsUseCaseProvider;
    public final pl.velvenix.data.common.dailycounters.UseCaseProvider regionBeneficiariesUseCaseProvider;
    public final pl.velvenix.data.countries.bf.SwitchingProvider regionInstrumentsUseCaseProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider regionInstrumentsListProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider regionDistributionsListProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider regionDistributionDetailsProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider regionDistributionStatusProvider;
    public final pl.velvenix.data.common.distribution.DistributionUseCaseProvider psItemsListProvider;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory disbursementInteractorProvider;
    /**
     * Built from the auth module and App through the same ServiceFactory class used for several
     * APIs. It is not cached here.
     */
    public final network.ServiceFactory appBindingProvider;
    /**
     * Helpers MainActivity is injected with: a new EnvironmentConfig and ForceUpdateDialog on each
     * get(), and one bottom-navigation listener shared by every screen that intercepts the menu.
     */
    public final Provider<pl.velvenix.wfppit.utils.EnvironmentConfig> appEnvironmentHelper;
    public final Provider<pl.velvenix.wfppit.utils.ForceUpdateDialog> firebaseRemoteConfigHelper;
    public final Provider<app.flow.nav.NavMenuItemListener> bottomNavigationObserver;

    /**
     * Several parameters share a module type, for example multiple CoreModule, DataModule,
     * StorageModule and NetworkUtils values. The caller must pass them in exactly this order,
     * because a swap still compiles and silently wires the wrong module.
     */
    public AppComponent(coremodules.CoreModule apiModule, datamodules.DataModule authModule,
            pl.velvenix.wfppit.data.network.NetworkUtils sessionModule, coremodules.CoreModule sessionManagerModule,
            datamodules.StorageModule preferencesModule, HttpModule httpModule,
            pl.velvenix.wfppit.utils.SyncHelperModule syncHelperModule,
            pl.velvenix.wfppit.data.network.NetworkUtils syncLogModule, datamodules.DataModule distributionSiteModule,
            pl.velvenix.wfppit.data.network.NetworkUtils configModule, datamodules.DataModule paymentInstrumentsModule,
            datamodules.StorageModule nestedPaymentInstrumentsModule,
            datamodules.StorageModule boxModule, servicemodules.ServiceModule boxPiApiModule,
            datamodules.StorageModule transferModule, coremodules.CoreModule mainModule,
            servicemodules.ServiceModule distributionsModule, repositorymodules.RepositoryModule cancelledDistributionsModule,
            coremodules.CoreModule paymentInstrumentsRepositoryModule, coremodules.CoreModule configRepositoryModule,
            datamodules.DataModule vouchersModule, datamodules.DataModule transactionsModule,
            servicemodules.ServiceModule boxPiModule, servicemodules.ServiceModule versionModule,
            datamodules.StorageModule syncLogRepositoryModule, coremodules.CoreModule databaseModule,
            servicemodules.ServiceModule pit2DatabaseModule, coremodules.CoreModule workerModule,
            repositorymodules.RepositoryModule workManagerModule,
            pl.velvenix.wfppit.data.network.NetworkUtils uploadApiModule,
            repositorymodules.RepositoryModule uploadModule, repositorymodules.RepositoryModule disbursementModule,
            datamodules.StorageModule remoteConfigModule, servicemodules.ApiModule countryApiModule,
            datamodules.StorageModule regionApiModule, repositorymodules.RepositoryModule synchronizationModule,
            servicemodules.ApiModule commonApiModule, App app) {
        // App is the only parameter checked here. A null App fails at once with this message,
        // before any provider has been built.
        if (app == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // Wraps the App so factories can take it as a provider. Each get() returns the same App
        // object.
        appInstanceProvider = InstanceFactory.create(app);
        // Read only by the SharedPreferences factory below, so it stays a local raw Provider
        // instead of a field.
        Provider preferencesNameProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(preferencesModule, appInstanceProvider, 9));
        sharedPreferencesProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.DataProviderFactory(
                preferencesModule, appInstanceProvider, preferencesNameProvider, 2));
        // Sits between SharedPreferences and session storage. Being cached, it is built at most
        // once, even though session storage is the only consumer.
        Provider preferencesStorageProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(5, sharedPreferencesProvider));
        // Session storage has to exist before the session manager, the HTTP client and both
        // Retrofit instances, all of which are built from it further down.
        sessionStorageProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(sessionModule, preferencesStorageProvider, 14));
        sessionManagerProvider = DoubleCheck.provider(
                new network.ServiceFactory(sessionManagerModule, sessionStorageProvider, 15));
        // Local aliases of fields for the PIT database wiring. They point at the same provider
        // objects, so they add no caching and change no behaviour.
        Provider<SharedPreferences> preferencesProvider = sharedPreferencesProvider;
        // Uses the same class as the PIT DAO providers, but over preferences instead of the
        // database, and is not cached. It is only passed to the PIT database factory below.
        app.provider.DatabaseDaoProvider databaseSettingsProvider = new app.provider.DatabaseDaoProvider(databaseModule, preferencesProvider, 8);
        dagger.internal.Factory<App> appProvider = appInstanceProvider;
        // Not cached. It is only passed to the PIT database factory, together with App and
        // preferences.
        pl.velvenix.wfppit.data.ServiceProvider databaseBuilderProvider = new pl.velvenix.wfppit.data.ServiceProvider(
                databaseModule, appProvider, preferencesProvider, 2);
        // The database factory receives App and both helpers. DoubleCheck builds the database on
        // its first get() and returns that instance afterwards.
        pitDatabaseProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.DatabaseProvider(
                databaseModule, appProvider, databaseSettingsProvider, databaseBuilderProvider, 1));
        // DatabaseDaoProvider is reused for many DAOs with only the trailing number changing. Over
        // pitDatabaseProvider this constructor uses 0 to 7 and 9 to 11, and 8 is used once over
        // preferences. Check these before reusing a number.
        configDaoProvider = DoubleCheck.provider(new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 0));
        // Built from httpModule alone. The HTTP client, the version check and the worker factory
        // share this cached instance.
        logoutHelperProvider = DoubleCheck.provider(new daos.ModuleInstanceFactory(1, httpModule));
        // Built after session storage and the logout helper, which it takes. Both Retrofit
        // providers are built after it, because they need the finished client.
        httpClientProvider = DoubleCheck.provider(new pl.velvenix.wfppit.di.modules.http.HttpProviderFactory(
                httpModule, sessionStorageProvider, logoutHelperProvider, 1));
        retrofitProvider = DoubleCheck.provider(new pl.velvenix.wfppit.di.modules.http.HttpProviderFactory(
                httpModule, httpClientProvider, sessionStorageProvider, 0));
        // Read only by configRepositoryProvider, so it stays a local.
        Provider configApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(configModule, retrofitProvider, 5));
        configRepositoryProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.DataProviderFactory(
                configRepositoryModule, configDaoProvider, configApiProvider, 0));
        // The config step passed to seven synchronizers: standard, disbursement, extended,
        // records, simple, PS and light. The basic synchronizer takes configSyncProvider instead,
        // and the pit2 and region synchronizers take neither.
        configUseCaseProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(sessionManagerProvider,
                configRepositoryProvider, 20);
        // Local, because only cancelledDistributionsRepositoryProvider reads it.
        Provider cancelledDistributionDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 1));
        cancelledDistributionsRepositoryProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.ServiceProvider(
                cancelledDistributionsModule, cancelledDistributionDaoProvider, sessionManagerProvider, 0));
        // PitDaoProvider is another DAO class keyed by its trailing number. Over
        // pitDatabaseProvider this constructor uses each value from 0 to 10 exactly once.
        paymentInstrumentDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 7));
        paymentInstrumentsApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(paymentInstrumentsModule, retrofitProvider, 8));
        // Takes the payment instrument DAO first and the API second. Note that other repositories
        // in this constructor put the API first.
        paymentInstrumentsRepositoryProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.DataProviderFactory(
                paymentInstrumentsRepositoryModule, paymentInstrumentDaoProvider, paymentInstrumentsApiProvider, 1));
        uploadDaoProvider = DoubleCheck.provider(new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 10));
        // The upload API on the PIT Retrofit, paired with the upload DAO just above.
        uploadApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(uploadApiModule, retrofitProvider, 11));
        uploadDataSourceProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.ServiceProvider(
                uploadModule, uploadDaoProvider, uploadApiProvider, 1));
        // Local, because only dailyCounterUseCaseProvider reads it.
        Provider dailyCounterDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 1));
        dailyCounterUseCaseProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                dailyCounterDaoProvider, 14);
        // cancelledDistributionsUploadProvider is built from these same four providers. The two
        // differ only in their trailing 3 and 6, so copy-pasting one to make the other must also
        // change that number.
        cancelledDistributionsSyncProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                cancelledDistributionsRepositoryProvider, paymentInstrumentsRepositoryProvider, uploadDataSourceProvider,
                dailyCounterUseCaseProvider, 3);
        // Local, because only transactionsRepositoryProvider reads it. That repository then also
        // feeds the sync cleanup.
        Provider transactionDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 9));
        transactionsRepositoryProvider = DoubleCheck.provider(
                new network.ServiceFactory(transactionsModule, transactionDaoProvider, 5));
        // transactionsUploadProvider takes the same three providers with trailing 8. This one,
        // with 7, goes to the standard, disbursement, records, simple, PS and light synchronizers.
        transactionsSyncProvider = new pl.velvenix.wfppit.data.DomainProvider(transactionsRepositoryProvider,
                paymentInstrumentsRepositoryProvider, uploadDataSourceProvider, 7);
        // Local. It is the distribution DAO passed to the distributions repository alongside the
        // payment instrument DAO.
        Provider distributionDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 5));
        // Reads the payment instrument DAO, the distribution DAO and the session manager. The
        // three SyncUseCaseFactory providers and the sync cleanup all take this repository.
        distributionsRepositoryProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.DatabaseProvider(
                distributionsModule, paymentInstrumentDaoProvider, distributionDaoProvider, sessionManagerProvider, 0));
        boxDaoProvider = DoubleCheck.provider(new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 0));
        boxApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(boxModule, retrofitProvider, 3));
        // Built without a cache, from two DAOs and the box API. boxSyncProvider and
        // boxUseCaseProvider each take it as a factory.
        boxRepositoryProvider = new pl.velvenix.wfppit.data.DomainProvider(boxDaoProvider,
                paymentInstrumentDaoProvider, boxApiProvider, 0);
        distributionSiteDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 5));
        distributionSiteApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(distributionSiteModule, retrofitProvider, 7));
        // One of the few SwitchingProvider instances wrapped in DoubleCheck, so the distribution
        // site repository is cached even though its class is used uncached elsewhere.
        distributionSiteRepositoryProvider = DoubleCheck.provider(new pl.velvenix.data.countries.bf.SwitchingProvider(
                distributionSiteDaoProvider, distributionSiteApiProvider, 9));
        distributionSiteUseCaseProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                distributionSiteRepositoryProvider, 25);
        // Shared by boxSyncProvider and nestedPaymentInstrumentsSyncProvider, so distribution site
        // syncing is part of both chains.
        distributionSiteSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(sessionManagerProvider,
                distributionSiteUseCaseProvider, 15);
        // Feeds the three SyncUseCaseFactory providers and boxNestedSyncProvider. It has to exist
        // before all four of them.
        boxSyncProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(sessionManagerProvider,
                boxRepositoryProvider, paymentInstrumentsRepositoryProvider, distributionSiteSyncProvider, 5);
        // Combines the daily counter use case with the session manager. It is read only by
        // paymentInstrumentsSyncProvider.
        dailyCountersSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(dailyCounterUseCaseProvider,
                sessionManagerProvider, 14);
        // Used by the three distribution sync factories and directly by the disbursement and PS
        // synchronizers.
        paymentInstrumentsSyncProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                dailyCounterUseCaseProvider, paymentInstrumentsRepositoryProvider, dailyCountersSyncProvider,
                sessionManagerProvider, 4);
        // distributionsFullSyncProvider and distributionsPartialSyncProvider take exactly these
        // six providers, and only the trailing 0, 1 or 2 sets them apart. The plain one feeds six
        // synchronizers, the full one feeds the basic synchronizer and the partial one feeds the
        // extended synchronizer.
        distributionsSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory(
                sessionManagerProvider, distributionsRepositoryProvider, paymentInstrumentsRepositoryProvider, boxSyncProvider,
                paymentInstrumentsSyncProvider, uploadDataSourceProvider, 0);
        Provider voucherDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 6));
        // Cached repository over the voucher DAO. It is also passed to the sync cleanup.
        vouchersRepositoryProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(vouchersModule, voucherDaoProvider, 1));
        // Goes to the standard and light synchronizers only.
        vouchersSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2(
                paymentInstrumentsRepositoryProvider, vouchersRepositoryProvider, uploadDataSourceProvider, 0);
        Provider recordDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 9));
        // The records use case is also passed to the sync cleanup, so cleanup and syncing go
        // through the same factory.
        recordsUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(recordDaoProvider, 15);
        // Goes to the standard and records synchronizers.
        recordsSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2(recordsUseCaseProvider,
                paymentInstrumentsRepositoryProvider, uploadDataSourceProvider, 4);
        // PIT DAO for the transfer repository. It is kept separate from the transfer details DAO,
        // which comes from DatabaseDaoProvider instead.
        transferDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 10));
        transferApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(transferModule, retrofitProvider, 12));
        // Not cached here. The three transfer sync steps, the transfer use cases, the transfer
        // interactor and transferFetchProvider all take this factory.
        transferRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(transferDaoProvider,
                transferApiProvider, 12);
        // transferSyncProvider, transferStatusSyncProvider and transferRefreshProvider all take
        // the session manager and the transfer repository, with trailing 21, 25 and 27 and
        // alternating SwitchingProvider classes. All three go only to the standard synchronizer.
        transferSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(sessionManagerProvider,
                transferRepositoryProvider, 21);
        Provider transferDetailsDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 11));
        // Takes the transfer details DAO and the transfer API. It feeds the three details steps
        // below, the sync cleanup, the transfer details use case and the transfer interactor.
        transferDetailsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(transferDetailsDaoProvider,
                transferApiProvider, 10);
        // The details sync (22), details upload (24) and details cleanup (28) all pair this
        // repository with the upload sink. All three are read only by the standard synchronizer.
        transferDetailsSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(transferDetailsRepositoryProvider,
                uploadDataSourceProvider, 22);
        transferStatusSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(sessionManagerProvider,
                transferRepositoryProvider, 25);
        transferDetailsUploadProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                transferDetailsRepositoryProvider, uploadDataSourceProvider, 24);
        transferRefreshProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(sessionManagerProvider,
                transferRepositoryProvider, 27);
        transferDetailsCleanupProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(transferDetailsRepositoryProvider,
                uploadDataSourceProvider, 28);
        Provider distributionRecordDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 8));
        distributionRecordsProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                distributionRecordDaoProvider, 14);
        // Pairs the distribution records use case with the payment instrument repository and the
        // upload sink, like transactionsSyncProvider but with trailing 6. It is read only by the
        // standard synchronizer.
        distributionRecordsSyncProvider = new pl.velvenix.wfppit.data.DomainProvider(distributionRecordsProvider,
                paymentInstrumentsRepositoryProvider, uploadDataSourceProvider, 6);
        Provider beneficiaryDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 6));
        // Built with the DistributionUseCaseProvider class, yet wrapped in DoubleCheck and stored
        // as a repository provider, so every holder sees one cached repository.
        beneficiariesRepositoryProvider = DoubleCheck.provider(
                new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(beneficiaryDaoProvider, 13));
        nestedPaymentInstrumentsApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(nestedPaymentInstrumentsModule, retrofitProvider, 9));
        nestedPaymentInstrumentDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 7));
        // Takes the API first and the DAO second, the reverse of the upload and transfer
        // repositories. The two arguments are easy to swap unnoticed.
        nestedPaymentInstrumentsRepositoryProvider = DoubleCheck.provider(
                new pl.velvenix.data.common.analytics.SwitchingProvider(nestedPaymentInstrumentsApiProvider,
                        nestedPaymentInstrumentDaoProvider, 11));
        // Combines the beneficiaries repository, the nested instrument repository and the upload
        // sink. It is read only by the standard synchronizer.
        beneficiariesSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2(
                beneficiariesRepositoryProvider, nestedPaymentInstrumentsRepositoryProvider, uploadDataSourceProvider, 1);
        nestedPaymentInstrumentsSyncProvider = new pl.velvenix.wfppit.data.DomainProvider(sessionManagerProvider,
                nestedPaymentInstrumentsRepositoryProvider, distributionSiteSyncProvider, 5);
        // Combines the box sync and the nested instrument sync with the session manager into one
        // step for the standard synchronizer. Both of its inputs must already exist.
        boxNestedSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2(boxSyncProvider,
                nestedPaymentInstrumentsSyncProvider, sessionManagerProvider, 3);
        // Built from the same httpModule, client and session storage as retrofitProvider, but
        // through ServiceProvider with trailing 3. It is a separate cached Retrofit sharing that
        // client.
        pit2RetrofitProvider = DoubleCheck.provider(new pl.velvenix.wfppit.data.ServiceProvider(
                httpModule, httpClientProvider, sessionStorageProvider, 3));
        commonApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(commonApiModule, pit2RetrofitProvider, 0));
        pit2DatabaseConfigProvider = new pl.velvenix.wfppit.data.DataProviderFactory(pit2DatabaseModule, appInstanceProvider,
                sharedPreferencesProvider, 3);
        pit2DatabaseOptionsProvider = new daos.ModuleInstanceFactory(0, pit2DatabaseModule);
        // BoxInteractorsFactory is called here with no trailing number, unlike its other uses, and
        // builds the pit2 database from App, its config and options factories, and preferences.
        pit2DatabaseProvider = DoubleCheck.provider(new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                pit2DatabaseModule, appInstanceProvider, pit2DatabaseConfigProvider, pit2DatabaseOptionsProvider,
                sharedPreferencesProvider));
        configurationDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2DaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 0));
        // Pairs the common API on pit2 Retrofit with the pit2 configuration DAO. It feeds the
        // common config sync step and commonConfigUseCaseProvider.
        commonConfigRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(commonApiProvider,
                configurationDaoProvider, 0);
        // Passed to every one of the ten synchronizers.
        commonConfigSyncProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                commonConfigRepositoryProvider, 3);
        // Local version API on the PIT Retrofit, built from apiModule, which also builds the
        // endpoint resolver.
        Provider versionApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(apiModule, retrofitProvider, 8));
        versionRepositoryProvider = DoubleCheck.provider(
                new network.ServiceFactory(versionModule, versionApiProvider, 4));
        // Session manager, version repository and logout helper combined into the version check.
        // It is passed to every synchronizer.
        versionCheckProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2(sessionManagerProvider,
                versionRepositoryProvider, logoutHelperProvider, 2);
        // One cached WorkManager from App. The synchronizers, the mesh processor and the data
        // reset all share it.
        workManagerProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(workManagerModule, appInstanceProvider, 10));
        // Wraps the shared upload sink. It is the upload step passed to every synchronizer.
        uploadSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(0, uploadDataSourceProvider);
        syncHelperProvider = DoubleCheck.provider(
                new network.ServiceFactory(syncHelperModule, sessionManagerProvider, 16));
        // Built from App only, through SyncServiceFactory with its number first. That class takes
        // the number before the provider, unlike most factories here.
        connectivityMonitorProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(19, appInstanceProvider));
        Provider syncLogApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(syncLogModule, retrofitProvider, 7));
        // Cached repository over the sync log API. syncLogUseCaseProvider pairs it with the
        // session manager, and all ten synchronizers take that use case.
        syncLogRepositoryProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(syncLogRepositoryModule, syncLogApiProvider, 2));
        syncLogUseCaseProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(sessionManagerProvider,
                syncLogRepositoryProvider, 21);
        // Must be assigned before the first synchronizer is built, because all ten read this
        // field.
        this.syncStateProvider = DoubleCheck.provider(syncstate.SyncStateFactory.InstanceHolder.INSTANCE);
        // The argument order must match the factory constructor. Many neighbouring parameters
        // share a type, such as the analytics and BF SwitchingProvider steps, so a swap still compiles
        // and silently wires the wrong step.
        standardSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.DefaultSyncProcessorFactory(
                sessionManagerProvider, configUseCaseProvider, cancelledDistributionsSyncProvider, transactionsSyncProvider,
                distributionsSyncProvider, vouchersSyncProvider, recordsSyncProvider, transferSyncProvider,
                transferDetailsSyncProvider, transferStatusSyncProvider, transferDetailsUploadProvider,
                transferRefreshProvider, transferDetailsCleanupProvider, distributionRecordsSyncProvider,
                beneficiariesSyncProvider, boxNestedSyncProvider, commonConfigSyncProvider, versionCheckProvider,
                workManagerProvider, uploadSyncProvider, syncHelperProvider, connectivityMonitorProvider,
                syncLogUseCaseProvider, this.syncStateProvider);
        // Country API on pit2 Retrofit. It is paired below with four pit2 DAOs into the country
        // repositories.
        countryApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(countryApiModule, pit2RetrofitProvider, 2));
        // Shared by the country beneficiaries repository, beneficiaryCountersProvider and the
        // region beneficiaries repository.
        countryBeneficiaryDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2ExtraDaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 2));
        countryBeneficiariesRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(countryApiProvider,
                countryBeneficiaryDaoProvider, 1);
        // Country beneficiaries sync, read only by the pit2 synchronizer.
        countryBeneficiariesSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                countryBeneficiariesRepositoryProvider, sessionManagerProvider, 23);
        // Pit2ExtraDaoProvider is keyed by its trailing number. Over the pit2 database this
        // constructor uses 0, 1 and 2 once each: distributions, counters and beneficiaries.
        countryDistributionDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2ExtraDaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 0));
        countryDistributionsRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                countryApiProvider, countryDistributionDaoProvider, 1);
        countryDistributionsSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                countryDistributionsRepositoryProvider, sessionManagerProvider, 22);
        // Pit2DaoProvider likewise uses 0, 1 and 2 once each here, for the configuration,
        // transaction and instrument DAOs.
        countryInstrumentDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2DaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 2));
        countryInstrumentsRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                countryApiProvider, countryInstrumentDaoProvider, 2);
        // Country instruments sync step, read only by the pit2 synchronizer.
        countryInstrumentsSyncProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryInstrumentsRepositoryProvider, 7);
        countryTransactionDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2DaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 1));
        countryTransactionsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(countryApiProvider,
                countryTransactionDaoProvider, 0);
        // Country transactions sync step, read by the pit2 synchronizer.
        countryTransactionsSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(
                countryTransactionsRepositoryProvider, sessionManagerProvider, 23);
        Provider countryCounterDaoProvider = DoubleCheck.provider(
                new app.provider.Pit2ExtraDaoProvider(pit2DatabaseModule, pit2DatabaseProvider, 1));
        countryCountersProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryCounterDaoProvider, 0);
        beneficiaryCountersProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryBeneficiaryDaoProvider, 2);
        // Combines the country counters and beneficiary counters. It is shared by the pit2 and
        // region synchronizers.
        countryCountersSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(countryCountersProvider,
                beneficiaryCountersProvider, 5);
        // pit2SynchronizerProvider and recordsSynchronizerProvider are both
        // SwitchingSyncFactory. They take different argument lists, with trailing 0 here and
        // 1 there.
        pit2SynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory(
                countryBeneficiariesSyncProvider, countryDistributionsSyncProvider, countryInstrumentsSyncProvider,
                sessionManagerProvider, countryTransactionsSyncProvider, countryCountersSyncProvider, workManagerProvider,
                syncHelperProvider, versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider,
                connectivityMonitorProvider, commonConfigSyncProvider, this.syncStateProvider, 0);
        // The disbursement API feeds the disbursement, PS, details, list, items and batches
        // repositories. Some of these calls put the DAO first and others the API first, even
        // within the BF SwitchingProvider. Both are providers, so a swapped pair would still compile.
        disbursementDaoProvider = DoubleCheck.provider(new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 3));
        // The single disbursement API on the PIT Retrofit, reused by the disbursement, PS,
        // details, list, items and batches repositories.
        disbursementApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(disbursementModule, retrofitProvider, 4));
        // Takes the DAO first. It feeds the disbursement sync, upload and fetch steps, the sync
        // cleanup and the disbursement, box PI and PS interactors.
        disbursementRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(disbursementDaoProvider,
                disbursementApiProvider, 7);
        // disbursementFetchProvider uses the same class with the same repository but number 1,
        // whereas this sync step uses 2. It goes to the disbursement synchronizer.
        disbursementSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(2,
                disbursementRepositoryProvider);
        Provider psDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 4));
        // API first, DAO second. Many PS steps, use cases and interactors take this factory, and
        // none of them caches it here.
        psRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(disbursementApiProvider,
                psDaoProvider, 10);
        // psFetchProvider is built from the same two providers with trailing 0. This one, with 1,
        // is read by the disbursement synchronizer.
        psSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider(psRepositoryProvider,
                sessionManagerProvider, 1);
        // Combines the disbursement, PS, payment instrument, config, distribution, transaction and
        // cancelled steps with the shared synchronizer tail.
        disbursementSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.DistributeViewModelFactory(
                disbursementSyncProvider, psSyncProvider, paymentInstrumentsSyncProvider, configUseCaseProvider,
                distributionsSyncProvider, transactionsSyncProvider, cancelledDistributionsSyncProvider,
                sessionManagerProvider, workManagerProvider, syncHelperProvider, versionCheckProvider,
                syncLogUseCaseProvider, uploadSyncProvider, connectivityMonitorProvider, commonConfigSyncProvider,
                this.syncStateProvider, 0);
        // Identical inputs to distributionsSyncProvider, with trailing 1. It is read only by the
        // basic synchronizer.
        distributionsFullSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory(
                sessionManagerProvider, distributionsRepositoryProvider, paymentInstrumentsRepositoryProvider, boxSyncProvider,
                paymentInstrumentsSyncProvider, uploadDataSourceProvider, 1);
        // The session manager comes second here, while configUseCaseProvider takes it first. It is
        // read only by the basic synchronizer.
        this.configSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(configRepositoryProvider,
                sessionManagerProvider, 24);
        // Same inputs as cancelledDistributionsSyncProvider, with trailing 6. It is read only by
        // the basic synchronizer.
        cancelledDistributionsUploadProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                cancelledDistributionsRepositoryProvider, paymentInstrumentsRepositoryProvider, uploadDataSourceProvider,
                dailyCounterUseCaseProvider, 6);
        // Same inputs as transactionsSyncProvider, with trailing 8. It is read only by the basic
        // synchronizer.
        transactionsUploadProvider = new pl.velvenix.wfppit.data.DomainProvider(transactionsRepositoryProvider,
                paymentInstrumentsRepositoryProvider, uploadDataSourceProvider, 8);
        // Uses the full distribution sync, the config sync, the cancelled upload and the
        // transactions upload, plus the tail shared by all synchronizers.
        this.basicSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountryFactory(
                distributionsFullSyncProvider, this.configSyncProvider, cancelledDistributionsUploadProvider,
                transactionsUploadProvider, sessionManagerProvider, workManagerProvider, syncHelperProvider,
                versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider, connectivityMonitorProvider,
                commonConfigSyncProvider, this.syncStateProvider, 0);
        Provider disbursementDetailsDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 4));
        // API first, DAO second. It feeds the details sync step and
        // disbursementDetailsUseCaseProvider.
        this.disbursementDetailsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(disbursementApiProvider,
                disbursementDetailsDaoProvider, 8);
        disbursementDetailsSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(
                this.disbursementDetailsRepositoryProvider, sessionManagerProvider, 27);
        Provider disbursementListDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 3));
        // DAO first, API second, opposite to its neighbours. It also feeds the sync cleanup and
        // the disbursement list interactor.
        this.disbursementListRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                disbursementListDaoProvider, disbursementApiProvider, 9);
        disbursementListUploadProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                this.disbursementListRepositoryProvider, uploadDataSourceProvider, 25);
        // The PS refresh step, read only by the extended synchronizer.
        psRefreshProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(psRepositoryProvider,
                sessionManagerProvider, 26);
        // Shares trailing 26 with psRefreshProvider, but in the other SwitchingProvider class. It
        // pairs the disbursement repository with the upload sink.
        disbursementUploadProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(disbursementRepositoryProvider,
                uploadDataSourceProvider, 26);
        // Same inputs as distributionsSyncProvider, with trailing 2. It is read only by the
        // extended synchronizer.
        distributionsPartialSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory(
                sessionManagerProvider, distributionsRepositoryProvider, paymentInstrumentsRepositoryProvider, boxSyncProvider,
                paymentInstrumentsSyncProvider, uploadDataSourceProvider, 2);
        // Combines the disbursement details, list upload, PS refresh, disbursement upload,
        // cancelled sync and partial distribution sync with the config step and the shared tail.
        extendedSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.CountryFlowProvider(
                disbursementDetailsSyncProvider, disbursementListUploadProvider, psRefreshProvider,
                disbursementUploadProvider, cancelledDistributionsSyncProvider, distributionsPartialSyncProvider,
                configUseCaseProvider, sessionManagerProvider, workManagerProvider, syncHelperProvider,
                versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider, connectivityMonitorProvider,
                commonConfigSyncProvider, this.syncStateProvider, 0);
        // Built from config, distributions, transactions, cancelled and records sync steps plus
        // the shared tail, with trailing 1.
        recordsSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory(
                configUseCaseProvider, distributionsSyncProvider, transactionsSyncProvider,
                cancelledDistributionsSyncProvider, recordsSyncProvider, sessionManagerProvider, workManagerProvider,
                syncHelperProvider, versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider,
                connectivityMonitorProvider, commonConfigSyncProvider, this.syncStateProvider, 1);
        // A second SwitchingCountryFactory. Its arguments are in a different order from
        // basicSynchronizerProvider and its trailing number is 1 instead of 0.
        simpleSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountryFactory(
                sessionManagerProvider, configUseCaseProvider, cancelledDistributionsSyncProvider, transactionsSyncProvider,
                distributionsSyncProvider, commonConfigSyncProvider, versionCheckProvider, workManagerProvider,
                uploadSyncProvider, syncHelperProvider, connectivityMonitorProvider, syncLogUseCaseProvider,
                this.syncStateProvider, 1);
        // Read only by the PS synchronizer, together with disbursementFetchProvider.
        psFetchProvider = new pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider(psRepositoryProvider,
                sessionManagerProvider, 0);
        disbursementFetchProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(1,
                disbursementRepositoryProvider);
        Provider disbursementItemDaoProvider = DoubleCheck.provider(
                new app.provider.DatabaseDaoProvider(databaseModule, pitDatabaseProvider, 2));
        // API first, DAO second. It feeds the items sync, psItemsProvider, the items use case and
        // the PS disbursement interactor.
        this.disbursementItemsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(disbursementApiProvider,
                disbursementItemDaoProvider, 6);
        disbursementItemsSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                this.disbursementItemsRepositoryProvider, sessionManagerProvider, 28);
        Provider disbursementBatchDaoProvider = DoubleCheck.provider(
                new app.provider.PitDaoProvider(databaseModule, pitDatabaseProvider, 2));
        // API first, DAO second. The batches sync step built on it is read only by the PS
        // synchronizer.
        disbursementBatchesRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                disbursementApiProvider, disbursementBatchDaoProvider, 8);
        disbursementBatchesSyncProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(
                disbursementBatchesRepositoryProvider, sessionManagerProvider, 29);
        // The only synchronizer factory here called with no trailing number. It takes the PS and
        // disbursement fetch steps, the items and batches syncs, the common steps and the shared
        // tail.
        psSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.PsSyncProcessorProvider(
                psFetchProvider, disbursementFetchProvider, paymentInstrumentsSyncProvider, disbursementItemsSyncProvider,
                disbursementBatchesSyncProvider, configUseCaseProvider, distributionsSyncProvider, transactionsSyncProvider,
                cancelledDistributionsSyncProvider, sessionManagerProvider, workManagerProvider, syncHelperProvider,
                versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider, connectivityMonitorProvider,
                commonConfigSyncProvider, this.syncStateProvider);
        // lightSynchronizerProvider and regionSynchronizerProvider are both
        // MultiCountrySyncProvider, with different argument lists and trailing 0 and 1.
        lightSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider(
                sessionManagerProvider, configUseCaseProvider, cancelledDistributionsSyncProvider, transactionsSyncProvider,
                distributionsSyncProvider, vouchersSyncProvider, commonConfigSyncProvider, versionCheckProvider,
                workManagerProvider, uploadSyncProvider, syncHelperProvider, connectivityMonitorProvider,
                syncLogUseCaseProvider, this.syncStateProvider, 0);
        // Region API on pit2 Retrofit. The region repositories below pair it with the country
        // DAOs.
        regionApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(regionApiModule, pit2RetrofitProvider, 3));
        // Reuses the country beneficiary DAO, so region and country beneficiaries go through the
        // same cached DAO.
        this.regionBeneficiariesRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                regionApiProvider, countryBeneficiaryDaoProvider, 4);
        // The region beneficiaries sync step, read only by the region synchronizer.
        regionBeneficiariesSyncProvider = new pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWUseCaseProvider(
                this.regionBeneficiariesRepositoryProvider, sessionManagerProvider, 0);
        // Reuses the country distribution DAO.
        this.regionDistributionsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(regionApiProvider,
                countryDistributionDaoProvider, 2);
        regionDistributionsSyncProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                this.regionDistributionsRepositoryProvider, sessionManagerProvider, 29);
        // Reuses the country instrument DAO.
        regionInstrumentsRepositoryProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(regionApiProvider,
                countryInstrumentDaoProvider, 3);
        regionInstrumentsSyncProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                regionInstrumentsRepositoryProvider, 13);
        // Reuses the country transaction DAO.
        regionTransactionsRepositoryProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                regionApiProvider, countryTransactionDaoProvider, 3);
        regionTransactionsSyncProvider = new pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider(
                regionTransactionsRepositoryProvider, 3);
        // Reuses countryCountersSyncProvider, so the region and pit2 synchronizers share one
        // counters step.
        regionSynchronizerProvider = new pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider(
                regionBeneficiariesSyncProvider, regionDistributionsSyncProvider, regionInstrumentsSyncProvider,
                regionTransactionsSyncProvider, countryCountersSyncProvider, sessionManagerProvider, workManagerProvider,
                syncHelperProvider, versionCheckProvider, syncLogUseCaseProvider, uploadSyncProvider,
                connectivityMonitorProvider, commonConfigSyncProvider, this.syncStateProvider, 1);
        // Receives the session manager, the ten synchronizers and trailing 0. Their argument order
        // must match the factory, because they are distinct types and a swap would not compile
        // only where the types differ.
        synchronizationProvider = new pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider(
                sessionManagerProvider, standardSynchronizerProvider, pit2SynchronizerProvider,
                disbursementSynchronizerProvider, this.basicSynchronizerProvider, extendedSynchronizerProvider,
                recordsSynchronizerProvider, simpleSynchronizerProvider, psSynchronizerProvider,
                lightSynchronizerProvider, regionSynchronizerProvider, 0);
        // Not cached. The worker factory holds this selector, so this is where the synchronizer
        // choice enters background work.
        synchronizerSelectorProvider = new pl.velvenix.wfppit.data.DataProvider(synchronizationModule,
                synchronizationProvider, 12);
        // Built from a singleton holder. The same cached listener goes to the worker factory and
        // to App.
        appLifecycleListenerProvider = DoubleCheck.provider(
                pl.velvenix.wfppit.utils.AppLifecycleListenerProvider.SingletonHolder.INSTANCE);
        // Cached mesh API from App and the session manager. It is shared by the worker factory,
        // the mesh messenger and the mesh processor.
        nearbyMeshApiProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWUseCaseProvider(appInstanceProvider,
                        sessionManagerProvider, 1));
        // Must be built after the selector, sync helper, session storage, connectivity monitor,
        // logout helper, lifecycle listener and mesh API, all of which it takes.
        workerFactoryProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider(
                        workerModule, synchronizerSelectorProvider, syncHelperProvider, sessionStorageProvider,
                        connectivityMonitorProvider, logoutHelperProvider, appLifecycleListenerProvider,
                        nearbyMeshApiProvider));
        // Built from apiModule and the session manager, and cached.
        endpointResolverProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(apiModule, sessionManagerProvider, 6));
        // Built from syncLogModule, the same module as the sync log API, but over session storage
        // instead of Retrofit.
        authorizationHandlerProvider = DoubleCheck.provider(
                new network.ServiceFactory(syncLogModule, sessionStorageProvider, 10));
        officeNameResolver = authorizationHandlerProvider;
        // Token manager built from the auth module and session storage, and cached.
        tokenManagerProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(authModule, sessionStorageProvider, 13));
        // Built over the country instrument DAO. It is also passed to the sync cleanup, which is
        // how cleanup reaches pit2 data.
        instrumentRecordsProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryInstrumentDaoProvider, 0);
        // Built over the country transaction DAO. It too is passed to the sync cleanup.
        transactionRecordsProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryTransactionDaoProvider, 1);
        // Built from mainModule and SharedPreferences, and cached.
        mainPreferencesProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(mainModule, sharedPreferencesProvider, 11));
        commonConfigUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                commonConfigRepositoryProvider, 2);
        // Combines the common config use case with the session manager. Only the mesh processor
        // reads it.
        meshConfigProvider = new pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider(
                commonConfigUseCaseProvider, sessionManagerProvider, 2);
        // Not cached. It takes the session manager and the cached mesh API.
        meshMessengerProvider = new meshfactories.MeshMessengerFactory(sessionManagerProvider, nearbyMeshApiProvider);
        meshProcessorProvider = DoubleCheck.provider(new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory(
                workManagerProvider, nearbyMeshApiProvider, meshConfigProvider, meshMessengerProvider, 5));
        // PS counters over the PS repository. Only meshHandlerProvider reads it.
        psCountersProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(psRepositoryProvider, 23);
        // Pairs the PS repository with the disbursement items repository. Only meshHandlerProvider
        // reads it.
        psItemsProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(psRepositoryProvider,
                this.disbursementItemsRepositoryProvider, 15);
        meshHandlerProvider = new meshfactories.MeshHandlerFactory(sessionManagerProvider, psCountersProvider, psItemsProvider);
        // Each of these three singletons comes from a factory holder wrapped in DoubleCheck, so
        // each is created once, on its first get().
        clockProvider = DoubleCheck.provider(pl.velvenix.wfppit.utils.ClockFactory.InstanceHolder.INSTANCE);
        messageBusProvider = DoubleCheck.provider(messaging.MessageBusFactory.InstanceHolder.INSTANCE);
        deviceInfoProvider = DoubleCheck.provider(
                pl.velvenix.wfppit.utils.DeviceInfoFactory.InstanceHolder.INSTANCE);
        // Local box PI API on the PIT Retrofit, read only by boxPiRepositoryProvider.
        Provider boxPiApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(boxPiApiModule, retrofitProvider, 6));
        boxPiRepositoryProvider = DoubleCheck.provider(
                new pl.velvenix.wfppit.data.DataProvider(boxPiModule, boxPiApiProvider, 0));
        // Local remote config API built on pit2 Retrofit, not the PIT one.
        Provider remoteConfigApiProvider = DoubleCheck.provider(
                new network.ServiceFactory(remoteConfigModule, pit2RetrofitProvider, 1));
        remoteConfigProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(remoteConfigApiProvider, 1);
        // Refresh step over the distribution site use case and the session manager. It is not used
        // inside this constructor.
        distributionSiteRefreshProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                distributionSiteUseCaseProvider, sessionManagerProvider, 16);
        srfRefreshHelperProvider = DoubleCheck.provider(
                pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelperProvider.SingletonHolder.INSTANCE);
        // Pairs the region transactions and region beneficiaries repositories. It is the first
        // argument of the distribution interactor.
        regionTransactionsUseCaseProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                regionTransactionsRepositoryProvider, this.regionBeneficiariesRepositoryProvider, 7);
        regionTransactionCountersProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                regionTransactionsRepositoryProvider, 12);
        // Pairs the country transactions and country beneficiaries repositories, in the same shape
        // as the region pair above.
        countryTransactionsUseCaseProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(
                countryTransactionsRepositoryProvider, countryBeneficiariesRepositoryProvider, 4);
        countryTransactionsListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryTransactionsRepositoryProvider, 6);
        countryCountersUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryCountersProvider, 3);
        // Local cleanup over PIT repositories and the two pit2-based record providers. It is built
        // only after all of them exist, and only dataResetProvider receives it.
        pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory syncCleanupProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory(
                distributionsRepositoryProvider, cancelledDistributionsRepositoryProvider, transactionsRepositoryProvider,
                vouchersRepositoryProvider, recordsUseCaseProvider, transferDetailsRepositoryProvider,
                disbursementRepositoryProvider, this.disbursementListRepositoryProvider, instrumentRecordsProvider,
                transactionRecordsProvider, 0);
        // Built after the cleanup it wraps. Every interactor below that takes dataResetProvider
        // needs it assigned first.
        this.dataResetProvider = new pl.velvenix.wfppit.data.DomainProvider(workManagerProvider, syncCleanupProvider,
                sessionManagerProvider, 4);
        // Mixes region and country transaction use cases and counters with the session, data reset
        // and sync scopes.
        distributionInteractorProvider = new pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider(
                regionTransactionsUseCaseProvider, regionTransactionCountersProvider, countryTransactionsUseCaseProvider,
                countryTransactionsListProvider, countryCountersUseCaseProvider, beneficiaryCountersProvider,
                sessionManagerProvider, this.dataResetProvider, this.syncStateProvider, 1);
        boxUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(boxRepositoryProvider, 18);
        countryDistributionsCountersProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 8);
        countryBeneficiariesUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryBeneficiariesRepositoryProvider, 5);
        countryDistributionsUseCaseProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 7);
        countryDistributionsListProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 6);
        countryInstrumentsUseCaseProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(
                countryInstrumentsRepositoryProvider, countryBeneficiariesRepositoryProvider, 6);
        countryCountersListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                countryCountersProvider, 4);
        countryInstrumentsListProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryInstrumentsRepositoryProvider, 10);
        // A local copy of the field. From here on the simple name refers to the local, the same
        // object, so the calls below are unchanged.
        pl.velvenix.data.common.analytics.SwitchingProvider countryDistributionsRepositoryProvider = this.countryDistributionsRepositoryProvider;
        countryDistributionDetailsProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 5);
        countryDistributionStatusProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 9);
        countryDistributionItemsProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                countryDistributionsRepositoryProvider, 4);
        pl.velvenix.data.common.analytics.SwitchingProvider transferRepositoryProvider = this.transferRepositoryProvider;
        transferUseCaseProvider = new pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider(
                transferRepositoryProvider, 6);
        // These locals shadow their fields with the same objects. Later lines read the locals, and
        // a field must be addressed through this.
        Provider<pl.velvenix.wfppit.session.AuthSession> sessionManagerProvider = this.sessionManagerProvider;
        pl.velvenix.data.countries.bf.SwitchingProvider transferDetailsRepositoryProvider = this.transferDetailsRepositoryProvider;
        pl.velvenix.wfppit.data.DomainProvider dataResetProvider = this.dataResetProvider;
        transferDetailsUseCaseProvider = new pl.velvenix.wfppit.data.DomainProvider(sessionManagerProvider,
                transferDetailsRepositoryProvider, dataResetProvider, 9);
        pl.velvenix.data.common.analytics.SwitchingProvider psRepositoryProvider = this.psRepositoryProvider;
        psUseCaseProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(psRepositoryProvider, 22);
        pl.velvenix.data.countries.bf.SwitchingProvider disbursementRepositoryProvider = this.disbursementRepositoryProvider;
        Provider<coroutines.CoroutinesScopes> syncStateProvider = this.syncStateProvider;
        // Combines the disbursement and PS repositories with the session, data reset and sync
        // scopes.
        boxPiInteractorProvider = new pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider(
                disbursementRepositoryProvider, psRepositoryProvider, sessionManagerProvider, dataResetProvider,
                syncStateProvider, 2);
        psDetailsProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(psRepositoryProvider, 21);
        disbursementDetailsUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                this.disbursementDetailsRepositoryProvider, 19);
        psListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(psRepositoryProvider, 20);
        // Same class and argument shape as disbursementInteractorProvider, but with the
        // disbursement list repository and trailing 2 instead of 3.
        disbursementListInteractorProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                this.disbursementListRepositoryProvider, psRepositoryProvider, sessionManagerProvider, dataResetProvider,
                syncStateProvider, 2);
        psStatusProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(psRepositoryProvider, 21);
        transferListProvider = new pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider(
                transferRepositoryProvider, 7);
        // Takes transfer details before the transfer repository, and data reset last before its
        // number.
        transferInteractorProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                sessionManagerProvider, transferDetailsRepositoryProvider, transferRepositoryProvider, dataResetProvider, 8);
        transferFetchProvider = new pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory(4,
                transferRepositoryProvider);
        transferStatusProvider = new pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider(
                transferRepositoryProvider, 8);
        configValuesProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(configRepositoryProvider,
                18);
        // An alias only. The two names hold one object.
        dailyCountersUseCase3 = configValuesProvider;
        psCountersListProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(psRepositoryProvider,
                20);
        // A singleton factory instance passed as-is, not wrapped in DoubleCheck, into the PS
        // disbursement interactor.
        pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory disbursementFactory = pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory.InstanceHolder.INSTANCE;
        pl.velvenix.data.countries.bf.SwitchingProvider disbursementItemsRepositoryProvider = this.disbursementItemsRepositoryProvider;
        // Takes the disbursement, PS and items repositories, the disbursement factory, the
        // session, data reset and sync scopes.
        psDisbursementInteractorProvider = new pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider(
                disbursementRepositoryProvider, psRepositoryProvider, disbursementFactory,
                disbursementItemsRepositoryProvider, sessionManagerProvider, dataResetProvider, syncStateProvider, 0);
        disbursementItemsUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                disbursementItemsRepositoryProvider, 22);
        pl.velvenix.data.countries.bf.SwitchingProvider regionDistributionsRepositoryProvider = this.regionDistributionsRepositoryProvider;
        regionDistributionsUseCaseProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                regionDistributionsRepositoryProvider, 10);
        pl.velvenix.data.common.analytics.SwitchingProvider regionBeneficiariesRepositoryProvider = this.regionBeneficiariesRepositoryProvider;
        regionBeneficiariesUseCaseProvider = new pl.velvenix.data.common.dailycounters.UseCaseProvider(
                regionBeneficiariesRepositoryProvider, 11);
        pl.velvenix.data.countries.bf.SwitchingProvider regionInstrumentsRepositoryProvider = this.regionInstrumentsRepositoryProvider;
        // Pairs region instruments with region beneficiaries, in the same shape as
        // countryInstrumentsUseCaseProvider.
        regionInstrumentsUseCaseProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(
                regionInstrumentsRepositoryProvider, regionBeneficiariesRepositoryProvider, 5);
        regionInstrumentsListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                regionInstrumentsRepositoryProvider, 12);
        regionDistributionsListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                regionDistributionsRepositoryProvider, 9);
        regionDistributionDetailsProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                regionDistributionsRepositoryProvider, 8);
        regionDistributionStatusProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(
                regionDistributionsRepositoryProvider, 11);
        psItemsListProvider = new pl.velvenix.data.common.distribution.DistributionUseCaseProvider(psRepositoryProvider, 24);
        // Same inputs as the disbursement list interactor apart from the first repository, with
        // trailing 3.
        disbursementInteractorProvider = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory(
                disbursementRepositoryProvider, psRepositoryProvider, sessionManagerProvider, dataResetProvider,
                syncStateProvider, 3);
        appBindingProvider = new network.ServiceFactory(authModule, appInstanceProvider, 14);
        appEnvironmentHelper = pl.velvenix.wfppit.utils.UtilsObjectProvider.SingletonHolder.INSTANCE;
        firebaseRemoteConfigHelper = pl.velvenix.wfppit.utils.ForceUpdateDialogProvider.SingletonHolder.INSTANCE;
        // Lazily creates one NavMenuItemListenerImpl on the first get(). The cast gives the
        // constructor reference its Provider target type.
        bottomNavigationObserver = DoubleCheck.provider((Provider<app.flow.nav.NavMenuItemListener>) app.flow.nav.NavMenuItemListenerImpl::new);
    }

    // Sets the activity injectors, the worker factory and the lifecycle listener on the application.
    @Override
    public final void inject(Object o) {
        // Throws ClassCastException if anything other than an App is passed.
        App app = (App) o;
        // Sized for the two entries put below. LinkedHashMap keeps them in insertion order.
        Map injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        injectorFactories.put(MainActivity.class, mainActivityInjectorFactory);
        injectorFactories.put(LoginActivity.class, loginActivityInjectorFactory);
        // With the two puts above the map is never empty here, so it is always wrapped as an
        // unmodifiable view. A new activity needs both a put and its own factory field.
        Map classKeyedFactories = injectorFactories.isEmpty() ? Collections.emptyMap()
                : Collections.unmodifiableMap(injectorFactories);
        // No string-keyed injectors are used. Lookup is by activity class only, so an activity
        // without a class entry cannot be injected through this injector.
        Map stringKeyedFactories = Collections.emptyMap();
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        // The first call builds the cached worker factory. Injecting the same component again
        // hands over that same instance.
        app.workerFactory = workerFactoryProvider.get();
        // The same cached listener the worker factory received, so App and its workers observe one
        // object.
        app.appLifecycleListener = appLifecycleListenerProvider.get();
    }
}
