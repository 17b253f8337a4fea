/*
 * Creates the members injector for a TDDistributeScannerScreen from the app and activity
 * components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScannerScreen;
import injection.AppComponent;

public final class TDDistributeScannerScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public TDDistributeScannerScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull reject a wrong type or null. Only the components, not the
        // screen, reach the new injector.
        Objects.requireNonNull((TDDistributeScannerScreen)object);
        return new TDDistributeScannerScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
