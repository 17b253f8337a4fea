/*
 * Produces CDModifyIdScreen injectors: create checks that the screen is non-null and then returns
 * a new CDModifyIdScreenInjector built from the application and activity components stored at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen;
import injection.AppComponent;

public final class CDModifyIdScreenSubcomponentFactory implements AndroidInjector.Factory<CDModifyIdScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public CDModifyIdScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<CDModifyIdScreen> create(CDModifyIdScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Nothing is cached; every call constructs a new injector.
        return new CDModifyIdScreenInjector(module, component);
    }
}
