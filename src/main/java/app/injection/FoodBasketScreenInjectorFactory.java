/*
 * Creates injectors for TDFoodDistributionBasketScreen. create checks the instance type and
 * returns a FoodBasketScreenInjector built from the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen;
import injection.AppComponent;

public final class FoodBasketScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public FoodBasketScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * Other types throw ClassCastException at the cast; each valid call builds a new injector with
     * its own CardsTeldaTixProvider.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((TDFoodDistributionBasketScreen) screen).getClass();
        return new FoodBasketScreenInjector(mainComponent, parent);
    }
}
