/*
 * Injects a distribution scanner screen without building any provider of its own. The session
 * component supplies the session reader, and the activity component supplies the configuration,
 * the document helper and the view-model source.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributeScannerInjector implements AndroidInjector<DistributeScannerScreen> {
    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;

    public DistributeScannerInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(DistributeScannerScreen instance) {
        instance.androidInjector = appComponent.activityInjector();

        instance.sessionReader = sessionComponent.sessionManagerProvider.get();
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();

        // The view-model provider is a field already held by the activity component rather than
        // one built here. Every screen injected through this class therefore draws on that shared
        // provider, but each call still gets its own caching Lazy.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(appComponent.lnsDistributeViewModelFactory2));
    }
}
