/*
 * Creates an ETRationDistributionInjector for an ETRationDistributionScreen from the app and
 * activity components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import injection.AppComponent;

public final class ETRationDistributionScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public ETRationDistributionScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull make a wrong type or a null argument fail here, before any
        // injector is built.
        Objects.requireNonNull((ETRationDistributionScreen)object);
        return new ETRationDistributionInjector(this.appComponent, this.screenComponent);
    }
}
