/*
 * Sets the fields of a DistributeCardsBeneficiaryScreen from both components at inject time. The
 * session manager comes from the app component; the activity injector, configuration and document
 * helper come from the activity component. The constructor only stores the components, so each
 * call reads the providers afresh.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributeCardsBeneficiaryScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;

    public DistributeCardsBeneficiaryScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object screenRaw) {
        DistributeCardsBeneficiaryScreen screen = (DistributeCardsBeneficiaryScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.sessionReader = appComponent.sessionManagerProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        // Each call wraps the activity component's lnsDistributeViewModelFactory2 in its own lazy
        // handle, whose get runs at most once.
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(activityComponent.lnsDistributeViewModelFactory2));
    }
}
