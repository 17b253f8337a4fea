/*
 * Creates injectors for MZScopecardsSearchByScreen. create verifies the instance type and returns
 * an MZScopecardsSearchByScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import injection.AppComponent;

public final class MzSearchByScreenInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public MzSearchByScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * Other types throw ClassCastException at the cast; nothing is cached, so each valid call
     * produces a new injector.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((MZScopecardsSearchByScreen) screen).getClass();
        return new MZScopecardsSearchByScreenInjector(mainComponent, parent);
    }
}
