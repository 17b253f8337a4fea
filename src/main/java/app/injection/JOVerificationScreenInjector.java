/*
 * Injects the JO verification screen with a lazy view-model factory over one SyncUseCaseFactory.
 * The constructor builds that factory through SyncUseCaseFactory.create. It passes an analytics
 * SyncServiceFactory over the transfer repository, the app's transfer list, transfer interactor
 * and session manager providers, and the activity's feedback player and syncServiceFactory3.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JOVerificationScreenInjector implements AndroidInjector {

    public final ActivityComponent parent;
    public final SyncUseCaseFactory syncInteractor;

    public JOVerificationScreenInjector(AppComponent appComponent, ActivityComponent parent) {
        this.parent = parent;
        this.syncInteractor = SyncUseCaseFactory.create(
                SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider),
                appComponent.transferListProvider,
                appComponent.transferInteractorProvider,
                appComponent.sessionManagerProvider,
                parent.feedbackPlayerProvider,
                parent.syncServiceFactory3);
    }

    @Override
    public final void inject(Object screen) {
        JOVerificationScreen verificationScreen = (JOVerificationScreen) screen;
        verificationScreen.androidInjector = parent.activityInjector();

        // Each call makes a new lazy, so syncInteractor's get runs at most once per screen, on
        // first use.
        verificationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    }
}
