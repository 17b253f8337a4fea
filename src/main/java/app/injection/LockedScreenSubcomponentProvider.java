/*
 * Starts the LockedScreen chain: each get returns a new LockedScreenSubcomponentFactory, whose
 * create yields a LockedScreenInjector.
 */
package app.injection;

import dagger.internal.Provider;


public final class LockedScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public LockedScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new LockedScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
