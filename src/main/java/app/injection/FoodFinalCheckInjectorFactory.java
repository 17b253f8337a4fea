/*
 * Produces an ETFoodFinalCheckScreenInjector over the stored app and activity components for each
 * ETFoodFinalCheckScreen passed to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import injection.AppComponent;

public final class FoodFinalCheckInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public FoodFinalCheckInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The cast rejects other types with ClassCastException and requireNonNull rejects null;
        // the screen is dropped after the check.
        Objects.requireNonNull(((ETFoodFinalCheckScreen) _screen));
        return new ETFoodFinalCheckScreenInjector(appComponent, activityComponent);
    }
}
