/*
 * Creates injectors for WitnessesListScreen. create checks the instance type and returns a
 * WitnessesListScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;
import injection.AppComponent;

public final class WitnessesListScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public WitnessesListScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * A screen of another class throws ClassCastException at the cast; each valid call yields a
     * separate injector.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((WitnessesListScreen) screen).getClass();
        return new WitnessesListScreenInjector(mainComponent, parent);
    }
}
