/*
 * Builds ZWAddEditIdScreen injectors: the constructor keeps the activity component, and create
 * checks the screen for null before returning a new ZWAddEditIdScreenInjector holding it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen;
import injection.AppComponent;

public final class ZWAddEditIdScreenSubcomponentFactory implements AndroidInjector.Factory<ZWAddEditIdScreen> {
    public final ActivityComponent component;

    public ZWAddEditIdScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<ZWAddEditIdScreen> create(ZWAddEditIdScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Each call yields a separate injector built from the activity component alone.
        return new ZWAddEditIdScreenInjector(component);
    }
}
