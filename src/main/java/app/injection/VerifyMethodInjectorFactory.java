/*
 * Checks for a ZWCardsDistributionVerifyMethodScreen and returns a new
 * ZWCardsDistributionVerifyMethodScreenInjector over the single stored activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen;
import injection.AppComponent;

public final class VerifyMethodInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent activityComponent;

    public VerifyMethodInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // A wrong type throws ClassCastException and null throws NullPointerException; the screen
        // is not passed to the injector.
        Objects.requireNonNull(((ZWCardsDistributionVerifyMethodScreen) _screen));
        return new ZWCardsDistributionVerifyMethodScreenInjector(activityComponent);
    }
}
