/*
 * Confirms the object is a PSFoodDistributionChooseCollectorDialog and returns a new
 * FoodDistributionChooseCollectorInjector from the stored components, so each create call gets its
 * own presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog;
import injection.AppComponent;

public final class FoodDistributionChooseCollectorInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public FoodDistributionChooseCollectorInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _dialog) {
        // A wrong type throws ClassCastException and null throws NullPointerException, both before
        // any injector is built.
        Objects.requireNonNull(((PSFoodDistributionChooseCollectorDialog) _dialog));
        return new FoodDistributionChooseCollectorInjector(appComponent, activityComponent);
    }
}
