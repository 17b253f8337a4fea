/*
 * Factory for NGDistributePinsBeneficiaryScreen injectors. It holds the app and activity
 * components given at construction, and on each create it returns a new
 * NGDistributePinsBeneficiaryScreenInjector over them.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributePinsBeneficiaryScreen;
import injection.AppComponent;

public final class NGDistributePinsBeneficiarySubcomponentFactory implements AndroidInjector.Factory<NGDistributePinsBeneficiaryScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public NGDistributePinsBeneficiarySubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<NGDistributePinsBeneficiaryScreen> create(NGDistributePinsBeneficiaryScreen nGDistributePinsBeneficiaryScreen) {
        // Fails with NullPointerException on a null screen. A non-null screen is only checked,
        // never passed to the injector.
        Objects.requireNonNull(nGDistributePinsBeneficiaryScreen);
        return new NGDistributePinsBeneficiaryScreenInjector(this.appComponent, this.component);
    }
}
