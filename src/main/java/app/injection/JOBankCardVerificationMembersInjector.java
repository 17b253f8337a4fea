package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JOBankCardVerificationMembersInjector implements AndroidInjector {
  public final SyncUseCaseFactory syncUseCase;

  public final SyncPSUseCaseProvider syncPsUseCase;

  public final ActivityComponent parentComponent;

  /**
   * Both use-case providers are built once here. Every inject() call on this injector shares the
   * same two objects.
   */
  public JOBankCardVerificationMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
    this.syncUseCase = SyncUseCaseFactory.create(SyncServiceFactory.create(appComponent.analyticsS), appComponent.paymentInstrumentG2, appComponent.boxInteractorH2, appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceAlt);
    this.syncPsUseCase = new SyncPSUseCaseProvider(activityComponent.feedbackPlayerProvider, activityComponent.syncServiceAlt, 4);
  }

  @Override
  public void inject(Object seedInstance) {
    // The cast comes first, so a wrong-typed seed fails before any field of the screen is written.
    JOBankCardVerificationScreen instance = (JOBankCardVerificationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // Each inject() makes a new ViewModelFactory, but every wrapper is built over the shared
    // syncUseCase.
    instance.syncUseCaseProvider = new ViewModelFactory<>(DoubleCheck.lazy(syncUseCase));
    instance.syncPsUseCaseProvider = new ViewModelFactory<>(DoubleCheck.lazy(syncPsUseCase));
  }
}
