/*
 * Supplies a new SRFScannerMembersInjector for each SRF scanner screen, built from the activity
 * component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFScannerScreen;
import injection.AppComponent;

public final class SRFScannerInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent sessionComponent;

    public SRFScannerInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Fails fast on null or on any other screen type.
        Objects.requireNonNull((SRFScannerScreen) object);
        return new SRFScannerMembersInjector(sessionComponent);
    }
}
