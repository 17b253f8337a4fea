/*
 * Creates injectors for ETFoodDistributionConfirmationScreen. create verifies the instance type,
 * then returns a new ETFoodDistributionConfirmationScreenInjector over the stored app and activity
 * components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import injection.AppComponent;

public final class EtFoodConfirmationScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public EtFoodConfirmationScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * A screen of another class throws ClassCastException at the cast; nothing is reused between
     * calls, so each injector is new.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((ETFoodDistributionConfirmationScreen) screen).getClass();
        return new ETFoodDistributionConfirmationScreenInjector(mainComponent, parent);
    }
}
