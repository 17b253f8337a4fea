/*
 * Creates a TDSearchByCollectorScreenInjector from the stored app component (module) and activity
 * component (component).
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByCollectorScreen;
import injection.AppComponent;

public final class TDSearchByCollectorScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public TDSearchByCollectorScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.module = appComponent;
        this.component = activityComponent;
    }

    /**
     * The cast and getClass() call throw for null or another type. Only then is a new injector
     * built, and it assembles its view model provider in its own constructor.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((TDSearchByCollectorScreen) o).getClass();
        return new TDSearchByCollectorScreenInjector(this.module, this.component);
    }
}
