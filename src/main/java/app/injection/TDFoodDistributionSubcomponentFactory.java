/*
 * Factory for TDFoodDistributionScreen injectors. create null-checks the screen and returns a new
 * TDFoodDistributionScreenInjector over the app and activity components kept from construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen;
import injection.AppComponent;

public final class TDFoodDistributionSubcomponentFactory implements AndroidInjector.Factory<TDFoodDistributionScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public TDFoodDistributionSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<TDFoodDistributionScreen> create(TDFoodDistributionScreen tDFoodDistributionScreen) {
        // A null screen throws NullPointerException, so no injector is made; the screen is not
        // passed on.
        Objects.requireNonNull(tDFoodDistributionScreen);
        return new TDFoodDistributionScreenInjector(this.appComponent, this.component);
    }
}
