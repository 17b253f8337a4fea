/*
 * Creates the injector for ETFoodFinalCheckConfirmationScreen, the confirmation screen of the
 * final food check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import injection.AppComponent;

public final class ETFoodFinalCheckScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    /**
     * Holds the AppComponent, while component1 holds the ActivityComponent, and they are passed on
     * in that order.
     */
    public final AppComponent component;
    public final ActivityComponent component1;

    public ETFoodFinalCheckScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.component1 = activityComponent;
    }

    /**
     * The cast and getClass() call reject null (NullPointerException) and any other screen type
     * (ClassCastException).
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((ETFoodFinalCheckConfirmationScreen) o).getClass();
        return (AndroidInjector) new ETFoodFinalCheckConfirmationScreenInjector(this.component, this.component1);
    }
}
