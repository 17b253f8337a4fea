/*
 * Injects an EligibilityCheckBeneficiaryScreen from two components and builds nothing in its
 * constructor. inject sets the activity injector, session reader, configuration and document
 * helper from providers. It also sets a view-model factory lazily backed by the activity
 * component's lnsDistributeViewModelFactory2, which ChooseDocumentDialogInjector shares.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class EligibilityCheckBeneficiaryScreenInjector implements AndroidInjector<EligibilityCheckBeneficiaryScreen> {
    public final AppComponent module;
    public final ActivityComponent component;


    public EligibilityCheckBeneficiaryScreenInjector(
            AppComponent module, ActivityComponent component
            ) {
        this.module = module;
        this.component = component;
    }

    @Override
    public void inject(EligibilityCheckBeneficiaryScreen instance) {
        injectEligibilityCheckBeneficiaryScreen(instance);
    }

    private EligibilityCheckBeneficiaryScreen injectEligibilityCheckBeneficiaryScreen(
            EligibilityCheckBeneficiaryScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.sessionReader = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // A fresh lazy handle per call defers the provider's get() until the factory first needs
        // it, then caches that result.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(
                DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
        return instance;
    }
}
