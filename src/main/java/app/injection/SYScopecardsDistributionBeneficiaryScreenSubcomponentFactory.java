/*
 * Creates the members injector for an SYScopecardsDistributionBeneficiaryScreen from the app and
 * activity components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionBeneficiaryScreen;
import injection.AppComponent;

public final class SYScopecardsDistributionBeneficiaryScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public SYScopecardsDistributionBeneficiaryScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A wrong type throws ClassCastException and null throws NullPointerException. The screen
        // itself is not passed to the injector, which receives only the two components.
        Objects.requireNonNull((SYScopecardsDistributionBeneficiaryScreen)object);
        return new SYScopecardsDistributionBeneficiaryScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
