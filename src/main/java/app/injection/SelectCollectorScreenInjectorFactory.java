/*
 * Creates a SelectCollectorScreenInjector; field component holds the app component and component1
 * the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen;
import injection.AppComponent;

public final class SelectCollectorScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public SelectCollectorScreenInjectorFactory(AppComponent module, ActivityComponent component) {
        this.component = module;
        this.component1 = component;
    }

    /**
     * getClass() after the cast rejects null with NullPointerException, and the cast rejects other
     * types. The returned injector does not keep o.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((SelectCollectorScreen) o).getClass();
        return new SelectCollectorScreenInjector(this.component, this.component1);
    }
}
