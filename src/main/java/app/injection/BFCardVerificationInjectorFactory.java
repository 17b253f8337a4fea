/*
 * Supplies the injector for the BF card verification screen. Each create call checks the instance
 * and returns a new BFCardVerificationScreenInjector bound to the activity-level component held
 * here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreen;
import injection.AppComponent;

public final class BFCardVerificationInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent sessionComponent;

    public BFCardVerificationInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A null instance throws NullPointerException and any other type throws
        // ClassCastException, so a miswired binding fails before an injector is built.
        Objects.requireNonNull((BFCardVerificationScreen) object);
        return new BFCardVerificationScreenInjector(sessionComponent);
    }
}
