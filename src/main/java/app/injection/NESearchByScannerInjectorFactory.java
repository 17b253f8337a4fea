/*
 * Creates a NESearchByScannerMembersInjector for each NE search by scanner screen, using only the
 * activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen;
import injection.AppComponent;

public final class NESearchByScannerInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent sessionComponent;

    public NESearchByScannerInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Null throws NullPointerException, and any object that is not a NESearchByScannerScreen
        // throws ClassCastException.
        Objects.requireNonNull((NESearchByScannerScreen) object);
        return new NESearchByScannerMembersInjector(sessionComponent);
    }
}
