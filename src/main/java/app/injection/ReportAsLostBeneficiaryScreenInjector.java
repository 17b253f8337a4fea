/*
 * Fills a ReportAsLostBeneficiaryScreen from both components on each inject call. The session
 * manager comes from the app component; the activity injector, configuration and document helper
 * come from the activity component. The constructor only stores the components, so every value is
 * fetched from its provider per call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ReportAsLostBeneficiaryScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;

    public ReportAsLostBeneficiaryScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object screenRaw) {
        // Any object other than a ReportAsLostBeneficiaryScreen makes this cast throw
        // ClassCastException.
        ReportAsLostBeneficiaryScreen screen = (ReportAsLostBeneficiaryScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        screen.sessionReader = appComponent.sessionManagerProvider.get();
        screen.configuration = activityComponent.sessionProvider.get();
        screen.documentHelper = activityComponent.documentHelperProvider.get();
        // Built on each call, so every screen gets its own DoubleCheck.lazy wrapper around the shared
        // activity interactor provider.
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(activityComponent.lnsDistributeViewModelFactory2));
    }
}
