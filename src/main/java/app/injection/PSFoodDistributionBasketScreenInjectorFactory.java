/*
 * Creates a PSFoodDistributionBasketScreenInjector from the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import injection.AppComponent;

public final class PSFoodDistributionBasketScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public PSFoodDistributionBasketScreenInjectorFactory(AppComponent appComponent, ActivityComponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    /**
     * The cast and getClass() reject null (NullPointerException) or another type
     * (ClassCastException). The injector then builds its whole presenter graph in its own
     * constructor.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((PSFoodDistributionBasketScreen) o).getClass();
        return new PSFoodDistributionBasketScreenInjector(this.appComponent, this.component);
    }
}
