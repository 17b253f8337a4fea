/*
 * Creates injectors for EligibilityCheckBeneficiaryScreen. create confirms the instance type, then
 * returns an EligibilityCheckBeneficiaryScreenInjector built from the stored app and activity
 * components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import injection.AppComponent;

public final class EligibilityCheckScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public EligibilityCheckScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * Passing any other screen type throws ClassCastException from the cast. Each valid call
     * returns a separate injector instance.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((EligibilityCheckBeneficiaryScreen) screen).getClass();
        return new EligibilityCheckBeneficiaryScreenInjector(mainComponent, parent);
    }
}
