/*
 * Injects a JOVerificationConfirmationScreen. The constructor composes one SyncUseCaseFactory from
 * a SyncServiceFactory made by ofAnalytics, plus transfer, session and feedback providers.
 * inject() gives the screen only its Android injector and a view model factory that reaches that
 * use case factory through a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JOVerificationConfirmationInjector implements AndroidInjector {
  public final ActivityComponent activityComponent;

  public final SyncUseCaseFactory syncInteractor;

  public JOVerificationConfirmationInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;

    // The first argument is built here from the transfer repository provider; the last comes from
    // the activity component's syncServiceFactory3.
    this.syncInteractor =
        SyncUseCaseFactory.create(
            SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider),
            appComponent.transferListProvider,
            appComponent.transferInteractorProvider,
            appComponent.sessionManagerProvider,
            activityComponent.feedbackPlayerProvider,
            activityComponent.syncServiceFactory3);
  }

  @Override
  public final void inject(Object arg0) {
    JOVerificationConfirmationScreen instance = (JOVerificationConfirmationScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    // DoubleCheck.lazy runs syncInteractor.get() at most once for the Lazy made by this call.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
  }
}
