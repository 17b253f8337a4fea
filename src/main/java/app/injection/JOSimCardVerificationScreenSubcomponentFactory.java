/*
 * Creates a JOSimCardVerificationScreenInjector for a JOSimCardVerificationScreen from the app and
 * activity components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen;
import injection.AppComponent;

public final class JOSimCardVerificationScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public JOSimCardVerificationScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A wrong screen type throws ClassCastException and null throws NullPointerException. The
        // screen itself is not handed to the injector.
        Objects.requireNonNull((JOSimCardVerificationScreen)object);
        return new JOSimCardVerificationScreenInjector(this.appComponent, this.screenComponent);
    }
}
