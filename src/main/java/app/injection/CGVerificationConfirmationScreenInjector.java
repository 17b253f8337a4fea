/*
 * Injects a CGVerificationConfirmationScreen with the activity injector and a view-model factory.
 * The constructor assembles one BoxPiSwitchingProvider from four app-component sources and the
 * activity's feedback player provider. Each inject call then wraps that single provider in a fresh
 * lazy handle.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CGVerificationConfirmationScreenInjector implements AndroidInjector {

    public final BoxPiSwitchingProvider boxPiInteractor;
    public final ActivityComponent activityComponent;

    public CGVerificationConfirmationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Arguments are positional: the SyncServiceFactory.ofAnalytics result, built over the
        // transfer repository provider, goes third, and the final int is passed unchanged.
        this.boxPiInteractor = new BoxPiSwitchingProvider(
                appComponent.transferUseCaseProvider,
                appComponent.transferDetailsUseCaseProvider,
                SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider),
                appComponent.sessionManagerProvider,
                activityComponent.feedbackPlayerProvider,
                3);
    }

    @Override
    public void inject(Object raw) {
        CGVerificationConfirmationScreen screen = (CGVerificationConfirmationScreen) raw;

        screen.androidInjector = activityComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiInteractor));

    }
}
