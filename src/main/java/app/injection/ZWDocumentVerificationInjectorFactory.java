/*
 * Produces a ZWDocumentVerificationScreenInjector for each ZW document verification screen from
 * the activity component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen;
import injection.AppComponent;

public final class ZWDocumentVerificationInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent sessionComponent;

    public ZWDocumentVerificationInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A null argument, or one that is not a ZWDocumentVerificationScreen, ends here with an
        // exception.
        Objects.requireNonNull((ZWDocumentVerificationScreen) object);
        return new ZWDocumentVerificationScreenInjector(sessionComponent);
    }
}
