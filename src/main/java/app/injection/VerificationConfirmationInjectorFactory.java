/*
 * Checks for a CGVerificationConfirmationScreen and answers with a new
 * CGVerificationConfirmationScreenInjector built from the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import injection.AppComponent;

public final class VerificationConfirmationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public VerificationConfirmationInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // Example: passing null throws NullPointerException and passing another screen throws
        // ClassCastException; in both cases no injector is created.
        Objects.requireNonNull(((CGVerificationConfirmationScreen) _screen));
        return new CGVerificationConfirmationScreenInjector(appComponent, activityComponent);
    }
}
