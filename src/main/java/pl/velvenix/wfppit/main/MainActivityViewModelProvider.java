/*
 * Wires MainActivityViewModel from sixteen injected sources covering session, authentication,
 * synchronization, work scheduling, mesh handling, clock and inactivity. The constructor only
 * stores each source in its field, so nothing is resolved until get() runs. get() then reads the
 * fields in the same order as the view model's constructor parameters and builds the view model
 * from them. Several fields hold a type other than the one their name suggests, so the declared
 * generic type, not the name, tells what each slot supplies.
 */
package pl.velvenix.wfppit.main;

import androidx.work.WorkManager;

import auth.AuthManager;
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
import javax.inject.Provider;
import app.session.ConfigLocaleHolder;
import mesh.MeshMessageHandler;

/**
 * Builds a new MainActivityViewModel on each get(). Fifteen of the sixteen dependencies are
 * resolved on every call, while the mesh message handler is passed on unresolved.
 */
public final class MainActivityViewModelProvider implements dagger.internal.Factory {
  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the AuthManager passed as the view model's second argument.
   */
  public final Provider<AuthManager> appStateMonitorProvider;

  public final Provider<SyncCoordinator> syncCoordinatorProvider;

  public final Provider<CheckIfAnyUnsynchronizedItems> checkIfAnyUnsynchronizedItemsProvider;

  public final Provider<LoginRepositoryHolder> loginRepositoryHolderProvider;

  public final Provider<LogoutHelper> logoutHelperProvider;

  public final Provider<WorkManager> workProvider;

  /**
   * Supplies the ConfigLocaleHolder passed as the eighth argument.
   */
  public final Provider<ConfigLocaleHolder> scannerManagerProvider;

  public final Provider<UserSessionReader> sessionProvider;

  /**
   * Supplies the Precondition passed as the tenth argument.
   */
  public final Provider<Precondition> clockProvider;

  /**
   * Filled from the SyncServiceFactory parameter; its get() yields the Clock passed as the
   * eleventh argument.
   */
  public final Provider<Clock> inactivityInteractorProvider;

  public final Provider<SyncHelper> syncHelperProvider;

  public final Provider<MeshProcessor> meshProcessorProvider;

  /**
   * Supplies MeshMessageHandler instances; the view model receives this provider itself, so each
   * handler is produced only when the view model asks for one.
   */
  public final Provider<MeshMessageHandler> syncSchedulerProvider;

  public final Provider<CountrySessionConfig> countrySessionConfigProvider;

  /**
   * Supplies the InactivityInteractorFactory passed as the last argument.
   */
  public final Provider<InactivityInteractor.InactivityInteractorFactory> preconditionFactoryProvider;

  /**
   * One parameter arrives as the concrete SyncServiceFactory rather than a Provider. It is stored
   * in the same provider field type as the rest.
   */
  public MainActivityViewModelProvider(dagger.internal.Provider authSessionProvider, dagger.internal.Provider appStateMonitorProvider,
                                       dagger.internal.Provider syncCoordinatorProvider,
                                       dagger.internal.Provider checkIfAnyUnsynchronizedItemsProvider,
                                       dagger.internal.Provider loginRepositoryHolderProvider, dagger.internal.Provider logoutHelperProvider,
                                       dagger.internal.Provider workProvider, dagger.internal.Provider scannerManagerProvider,
                                       dagger.internal.Provider sessionProvider, dagger.internal.Provider clockProvider,
                                       SyncServiceFactory inactivityInteractorProvider,
                                       dagger.internal.Provider syncHelperProvider, dagger.internal.Provider meshProcessorProvider,
                                       dagger.internal.Provider syncSchedulerProvider,
                                       dagger.internal.Provider countrySessionConfigProvider,
                                       dagger.internal.Provider preconditionFactoryProvider) {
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
    // Compiles only because SyncServiceFactory is itself a provider; after this point it is used
    // like any other slot.
    this.inactivityInteractorProvider = inactivityInteractorProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.meshProcessorProvider = meshProcessorProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.countrySessionConfigProvider = countrySessionConfigProvider;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  /**
   * Every provider except the mesh message handler's is asked on each call. Whether two view models share a
   * dependency therefore depends on that dependency's own provider.
   */
  @Override
  public final Object get() {
    AuthSession authSession = authSessionProvider.get();
    AuthManager appStateMonitor = appStateMonitorProvider.get();
    SyncCoordinator syncCoordinator = syncCoordinatorProvider.get();
    CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItemsProvider.get();
    LoginRepositoryHolder loginRepositoryHolder = loginRepositoryHolderProvider.get();
    LogoutHelper logoutHelper = logoutHelperProvider.get();
    WorkManager work = workProvider.get();
    // Resolving happens in field order, so any side effects of the providers' get() calls occur in
    // this sequence on each call.
    ConfigLocaleHolder scannerManager = scannerManagerProvider.get();
    UserSessionReader session = sessionProvider.get();
    Precondition clock = clockProvider.get();
    Clock inactivityInteractor = inactivityInteractorProvider.get();
    SyncHelper syncHelper = syncHelperProvider.get();
    MeshProcessor meshProcessor = meshProcessorProvider.get();
    // The mesh message handler is handed over as a provider, not as an instance.
    Provider<MeshMessageHandler> syncScheduler = syncSchedulerProvider;
    CountrySessionConfig countrySessionConfig = countrySessionConfigProvider.get();
    InactivityInteractor.InactivityInteractorFactory preconditionFactory = preconditionFactoryProvider.get();
    // All sixteen arguments are positional; reordering them here or in the view model's
    // constructor without the other would hand a wrong dependency to a parameter of matching type,
    // or fail to compile if types differ.
    return new MainActivityViewModel(authSession, appStateMonitor, syncCoordinator, checkIfAnyUnsynchronizedItems,
        loginRepositoryHolder, logoutHelper, work, scannerManager, session, clock, inactivityInteractor,
        syncHelper, meshProcessor, syncScheduler, countrySessionConfig, preconditionFactory);
  }
}
