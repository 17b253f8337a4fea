/*
 * Checks that the object handed to create is a BFCardVerificationSuccessScreen, then returns a new
 * BFCardVerificationSuccessInjector bound to the stored activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessScreen;
import injection.AppComponent;

public final class BFCardVerificationSuccessScreenInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent activityComponent;

    public BFCardVerificationSuccessScreenInjectorFactory(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object screen) {
        // A screen of any other type fails the cast with ClassCastException; null passes the cast
        // and is then rejected by requireNonNull.
        Objects.requireNonNull((BFCardVerificationSuccessScreen) screen);

        return new BFCardVerificationSuccessInjector(activityComponent);
    }
}
