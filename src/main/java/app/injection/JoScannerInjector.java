/*
 * Injects a JOScannerScreen: the constructor assembles one SyncUseCaseFactory from AppComponent
 * providers, one of them wrapped by SyncServiceFactory.ofAnalytics, plus ActivityComponent
 * providers, and inject gives each screen a view-model factory over it, the android injector and
 * the session value.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JoScannerInjector implements AndroidInjector<JOScannerScreen> {
    public final ActivityComponent component;

    /**
     * Set once in the constructor and shared by all screens this injector fills.
     */
    public pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory syncInteractor;

    public JoScannerInjector(AppComponent module, ActivityComponent component) {
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        this.syncInteractor = pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory.create(
            pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory.ofAnalytics(module.transferRepositoryProvider),
            module.transferListProvider,
            module.transferInteractorProvider,
            module.sessionManagerProvider,
            component.feedbackPlayerProvider,
            component.syncServiceFactory3
        );
    }

    @Override
    public void inject(JOScannerScreen instance) {
        instance.androidInjector = component.activityInjector();
        // DoubleCheck.lazy defers syncInteractor's get until the Lazy is first read.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
        instance.configuration = component.sessionProvider.get();
    }
}
