/*
 * Factory for ETFoodDistributionScreen injectors. create null-checks the screen, then returns a
 * new ETFoodDistributionScreenInjector over the app and activity components stored at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScreen;
import injection.AppComponent;

public final class ETFoodDistributionSubcomponentFactory implements AndroidInjector.Factory<ETFoodDistributionScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public ETFoodDistributionSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<ETFoodDistributionScreen> create(ETFoodDistributionScreen eTFoodDistributionScreen) {
        // Throws NullPointerException for a null screen. A non-null screen is only checked, never
        // stored or passed on.
        Objects.requireNonNull(eTFoodDistributionScreen);
        return new ETFoodDistributionScreenInjector(this.appComponent, this.component);
    }
}
