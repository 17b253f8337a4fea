/*
 * Factory for FinalCheckBeneficiaryScreen injectors. Each create call null-checks the screen and
 * returns a new FinalCheckBeneficiaryScreenInjector over the same stored app and activity
 * components.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen;
import injection.AppComponent;

public final class FinalCheckBeneficiarySubcomponentFactory implements AndroidInjector.Factory<FinalCheckBeneficiaryScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public FinalCheckBeneficiarySubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<FinalCheckBeneficiaryScreen> create(FinalCheckBeneficiaryScreen finalCheckBeneficiaryScreen) {
        // A null screen ends the call with NullPointerException, so no injector is created for it;
        // the screen itself is not used further.
        Objects.requireNonNull(finalCheckBeneficiaryScreen);
        return new FinalCheckBeneficiaryScreenInjector(this.appComponent, this.component);
    }
}
