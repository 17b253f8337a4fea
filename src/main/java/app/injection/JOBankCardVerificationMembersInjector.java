/*
 * Injects a JOBankCardVerificationScreen with two view-model factories. The constructor builds two
 * sources once. The first is a SyncUseCaseFactory made from an analytics sync service over the
 * transfer repository, plus transfer, session and activity-level providers. The second is a
 * SyncPSUseCaseProvider made from the feedback player and syncServiceFactory3. Both sources take
 * activityComponent.syncServiceFactory3 and feedbackPlayerProvider as inputs.
 */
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

  public JOBankCardVerificationMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
    // SyncUseCaseFactory.create receives the analytics service first. The app component is not
    // stored, so inject() relies only on parentComponent.
    this.syncUseCase = SyncUseCaseFactory.create(SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), appComponent.transferListProvider, appComponent.transferInteractorProvider, appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory3);
    this.syncPsUseCase = new SyncPSUseCaseProvider(activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory3, 4);
  }

  @Override
  public void inject(Object seedInstance) {
    JOBankCardVerificationScreen instance = (JOBankCardVerificationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // Each inject() makes a new ViewModelFactory, but every wrapper is built over the shared
    // syncUseCase.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncUseCase));
    // bankCardVmFactory is separate from vmFactory and wraps syncPsUseCase, so the screen gets two
    // independent Lazy sources.
    instance.bankCardVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncPsUseCase));
  }
}
