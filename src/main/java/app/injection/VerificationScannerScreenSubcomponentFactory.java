/*
 * Creates the members injector for a VerificationScannerScreen from the app and activity
 * components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.verificationflow.scanner.VerificationScannerScreen;
import injection.AppComponent;

public final class VerificationScannerScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public VerificationScannerScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A screen of another type fails the cast and null fails requireNonNull. The screen is
        // checked but not handed on.
        Objects.requireNonNull((VerificationScannerScreen)object);
        return new VerificationScannerScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
