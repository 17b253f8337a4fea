/*
 * Creates injectors for NGConfirmationScreen. create checks the instance type and returns an
 * NGConfirmationScreenInjector built from the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen;
import injection.AppComponent;

public final class NGConfirmationScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public NGConfirmationScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * A wrong screen type throws ClassCastException; each valid call builds a new injector with
     * its own distribution store.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((NGConfirmationScreen) screen).getClass();
        return new NGConfirmationScreenInjector(mainComponent, parent);
    }
}
