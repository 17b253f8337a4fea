package pl.velvenix.wfppit.main;

import androidx.work.p_2;

import monitoring.AppStateMonitor;
import pl.velvenix.wfppit.data.DataProvider;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.login.LoginRepositoryHolder;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.Clock;
import pl.velvenix.wfppit.utils.InactivityInteractor;
import pl.velvenix.wfppit.utils.Precondition;
import pl.velvenix.wfppit.utils.SyncHelper;
import preconditiondi.PreconditionFactoryProvider;
import scanner.ScannerManager;
import scheduling.SyncScheduler;
import schedulingdi.SyncSchedulerFactory;

/**
 * Builds a new MainActivityViewModel on each get(). Fifteen of the sixteen dependencies are
 * resolved on every call, while the scheduler is passed on unresolved.
 */
public final class MainActivityViewModelProvider implements q9.b_2 {
  public final r9.a_2<AuthSession> authSessionProvider;

  public final r9.a_2<AppStateMonitor> appStateMonitorProvider;

  public final r9.a_2<SyncCoordinator> syncCoordinatorProvider;

  public final r9.a_2<CheckIfAnyUnsynchronizedItems> checkIfAnyUnsynchronizedItemsProvider;

  public final r9.a_2<LoginRepositoryHolder> loginRepositoryHolderProvider;

  public final r9.a_2<LogoutHelper> logoutHelperProvider;

  public final r9.a_2<p_2> workProvider;

  public final r9.a_2<ScannerManager> scannerManagerProvider;

  public final r9.a_2<UserSessionReader> sessionProvider;

  public final r9.a_2<Clock> clockProvider;

  public final r9.a_2<InactivityInteractor> inactivityInteractorProvider;

  public final r9.a_2<SyncHelper> syncHelperProvider;

  public final r9.a_2<MeshProcessor> meshProcessorProvider;

  /**
   * This provider is handed to the view model as is, so building the view model never calls get()
   * on it.
   */
  public final r9.a_2<SyncScheduler> syncSchedulerProvider;

  public final r9.a_2<CountrySessionConfig> countrySessionConfigProvider;

  public final r9.a_2<Precondition.Factory> preconditionFactoryProvider;

  /**
   * Four parameters arrive as concrete factory types rather than q9.d_2. They are stored in the
   * same provider field types as the rest.
   */
  public MainActivityViewModelProvider(q9.d_2 authSessionProvider, q9.d_2 appStateMonitorProvider,
                                       DataProvider syncCoordinatorProvider,
                                       q9.d_2 checkIfAnyUnsynchronizedItemsProvider,
                                       q9.d_2 loginRepositoryHolderProvider, q9.d_2 logoutHelperProvider,
                                       q9.d_2 workProvider, q9.d_2 scannerManagerProvider,
                                       q9.d_2 sessionProvider, q9.d_2 clockProvider,
                                       SyncServiceFactory inactivityInteractorProvider,
                                       q9.d_2 syncHelperProvider, q9.d_2 meshProcessorProvider,
                                       SyncSchedulerFactory syncSchedulerProvider,
                                       q9.d_2 countrySessionConfigProvider,
                                       PreconditionFactoryProvider preconditionFactoryProvider) {
    this.authSessionProvider = authSessionProvider;
    this.appStateMonitorProvider = appStateMonitorProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.checkIfAnyUnsynchronizedItemsProvider = checkIfAnyUnsynchronizedItemsProvider;
    this.loginRepositoryHolderProvider = loginRepositoryHolderProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.workProvider = workProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.inactivityInteractorProvider = inactivityInteractorProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.meshProcessorProvider = meshProcessorProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.countrySessionConfigProvider = countrySessionConfigProvider;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  /**
   * Every provider except the scheduler is asked on each call. Whether two view models share a
   * dependency therefore depends on that dependency's own provider.
   */
  @Override
  public final Object get() {
    AuthSession authSession = authSessionProvider.get();
    AppStateMonitor appStateMonitor = appStateMonitorProvider.get();
    SyncCoordinator syncCoordinator = syncCoordinatorProvider.get();
    CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItemsProvider.get();
    LoginRepositoryHolder loginRepositoryHolder = loginRepositoryHolderProvider.get();
    LogoutHelper logoutHelper = logoutHelperProvider.get();
    p_2 work = workProvider.get();
    ScannerManager scannerManager = scannerManagerProvider.get();
    UserSessionReader session = sessionProvider.get();
    Clock clock = clockProvider.get();
    InactivityInteractor inactivityInteractor = inactivityInteractorProvider.get();
    SyncHelper syncHelper = syncHelperProvider.get();
    MeshProcessor meshProcessor = meshProcessorProvider.get();
    // The scheduler is handed over as a provider, not as an instance.
    r9.a_2<SyncScheduler> syncScheduler = syncSchedulerProvider;
    CountrySessionConfig countrySessionConfig = countrySessionConfigProvider.get();
    Precondition.Factory preconditionFactory = preconditionFactoryProvider.get();
    return new MainActivityViewModel(authSession, appStateMonitor, syncCoordinator, checkIfAnyUnsynchronizedItems,
        loginRepositoryHolder, logoutHelper, work, scannerManager, session, clock, inactivityInteractor,
        syncHelper, meshProcessor, syncScheduler, countrySessionConfig, preconditionFactory);
  }
}
