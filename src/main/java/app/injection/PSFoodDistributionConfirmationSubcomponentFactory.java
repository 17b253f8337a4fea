/*
 * Turns each PSFoodDistributionConfirmationScreen host into a new
 * PSFoodDistributionConfirmationMembersInjector that shares the two components held here. The host
 * itself is not passed to the injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import injection.AppComponent;

public final class PSFoodDistributionConfirmationSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public PSFoodDistributionConfirmationSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // Null hosts throw NullPointerException and hosts of another type throw
        // ClassCastException, so create never returns for them.
        Objects.requireNonNull((PSFoodDistributionConfirmationScreen) hostingFragment);
        return new PSFoodDistributionConfirmationMembersInjector(this.appComponent, this.activityComponent);
    }
}
