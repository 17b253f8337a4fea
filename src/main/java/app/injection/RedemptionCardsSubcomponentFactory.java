/*
 * Factory for RedemptionCardsScreen injectors. Each create call returns a new
 * RedemptionCardsScreenInjector over the app and activity components stored by the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreen;
import injection.AppComponent;

public final class RedemptionCardsSubcomponentFactory implements AndroidInjector.Factory<RedemptionCardsScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public RedemptionCardsSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<RedemptionCardsScreen> create(RedemptionCardsScreen redemptionCardsScreen) {
        // Throws NullPointerException on a null screen; the screen itself is not passed to the
        // injector.
        Objects.requireNonNull(redemptionCardsScreen);
        return new RedemptionCardsScreenInjector(this.appComponent, this.component);
    }
}
