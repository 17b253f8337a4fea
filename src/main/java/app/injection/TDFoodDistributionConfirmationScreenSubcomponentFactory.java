/*
 * Creates TDFoodDistributionConfirmationScreen injectors: create checks the screen for null and
 * returns a new TDFoodConfirmationScreenInjector built from the two components stored at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionConfirmationScreen;
import injection.AppComponent;

public final class TDFoodDistributionConfirmationScreenSubcomponentFactory implements AndroidInjector.Factory<TDFoodDistributionConfirmationScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public TDFoodDistributionConfirmationScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<TDFoodDistributionConfirmationScreen> create(TDFoodDistributionConfirmationScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The return type requires this injector to accept TDFoodDistributionConfirmationScreen; a
        // new one is made on every call.
        return new TDFoodConfirmationScreenInjector(module, component);
    }
}
