/*
 * Builds injectors for CDDistributeScreen. create checks the instance type and returns a
 * CDDistributeScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScreen;
import injection.AppComponent;

public final class DistributeScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public DistributeScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * Each successful call returns a new CDDistributeScreenInjector; other screen types fail the
     * cast with ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((CDDistributeScreen) screen).getClass();
        return new CDDistributeScreenInjector(mainComponent, parent);
    }
}
