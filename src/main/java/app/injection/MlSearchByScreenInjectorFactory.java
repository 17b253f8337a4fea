/*
 * Creates injectors for MLSearchByScreen. create confirms the instance type, then returns an
 * MLSearchByScreenInjector built from the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByScreen;
import injection.AppComponent;

public final class MlSearchByScreenInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public MlSearchByScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * A non-MLSearchByScreen argument throws ClassCastException at the cast; each valid call
     * returns a separate injector.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((MLSearchByScreen) screen).getClass();
        return new MLSearchByScreenInjector(mainComponent, parent);
    }
}
