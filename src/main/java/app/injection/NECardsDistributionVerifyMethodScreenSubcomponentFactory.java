/*
 * Produces NECardsDistributionVerifyMethodScreen injectors: the constructor keeps the activity
 * component, and create checks the screen for null before returning a new
 * NECardsVerifyMethodScreenInjector holding that component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionVerifyMethodScreen;
import injection.AppComponent;

public final class NECardsDistributionVerifyMethodScreenSubcomponentFactory implements AndroidInjector.Factory<NECardsDistributionVerifyMethodScreen> {
    public final ActivityComponent component;

    public NECardsDistributionVerifyMethodScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<NECardsDistributionVerifyMethodScreen> create(NECardsDistributionVerifyMethodScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Each call returns a separate injector built from the activity component alone.
        return new NECardsVerifyMethodScreenInjector(component);
    }
}
