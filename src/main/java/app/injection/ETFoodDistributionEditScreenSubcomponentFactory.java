/*
 * Maps an ETFoodDistributionEditScreen to its injector: create checks the screen for null and
 * returns a new ETFoodEditScreenInjector from the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import injection.AppComponent;

public final class ETFoodDistributionEditScreenSubcomponentFactory implements AndroidInjector.Factory<ETFoodDistributionEditScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public ETFoodDistributionEditScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<ETFoodDistributionEditScreen> create(ETFoodDistributionEditScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The return type requires ETFoodEditScreenInjector to be an AndroidInjector of
        // ETFoodDistributionEditScreen; a new one is made per call.
        return new ETFoodEditScreenInjector(module, component);
    }
}
