/*
 * Makes LockedScreen injectors: create checks that the screen is non-null and returns a new
 * LockedScreenInjector holding both stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen;
import injection.AppComponent;

public final class LockedScreenSubcomponentFactory implements AndroidInjector.Factory<LockedScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public LockedScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<LockedScreen> create(LockedScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // A new injector is built on each call; the screen itself is not stored.
        return new LockedScreenInjector(module, component);
    }
}
