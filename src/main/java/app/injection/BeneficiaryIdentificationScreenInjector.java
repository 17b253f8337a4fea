/*
 * Fills a BeneficiaryIdentificationScreen's fields: the session manager from the app component,
 * and the activity injector, configuration and document helper from the activity component. Its
 * view-model factory wraps a lazy handle to the activity component's
 * lnsDistributeViewModelFactory2. That provider's get runs at most once per handle, on the
 * handle's first read.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class BeneficiaryIdentificationScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;

    public BeneficiaryIdentificationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object screenRaw) {
        // The cast throws ClassCastException if inject receives any other type.
        BeneficiaryIdentificationScreen screen = (BeneficiaryIdentificationScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.sessionReader = this.appComponent.sessionManagerProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(activityComponent.lnsDistributeViewModelFactory2));
    }
}
