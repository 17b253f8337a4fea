/*
 * Factory for NEPersonalIdMultipleBeneficiariesScreen injectors. create null-checks the screen and
 * returns a new NEPersonalIdMultipleBeneficiariesScreenInjector built from the activity component
 * alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import injection.AppComponent;

public final class NEPersonalIdMultipleBeneficiariesSubcomponentFactory implements AndroidInjector.Factory<NEPersonalIdMultipleBeneficiariesScreen> {
    public final ActivityComponent component;

    /**
     * The AppComponent parameter is discarded. Only the activity component is kept, because that
     * is all the injector below takes.
     */
    public NEPersonalIdMultipleBeneficiariesSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<NEPersonalIdMultipleBeneficiariesScreen> create(NEPersonalIdMultipleBeneficiariesScreen nEPersonalIdMultipleBeneficiariesScreen) {
        // Throws NullPointerException on null.
        Objects.requireNonNull(nEPersonalIdMultipleBeneficiariesScreen);
        return new NEPersonalIdMultipleBeneficiariesScreenInjector(this.component);
    }
}
