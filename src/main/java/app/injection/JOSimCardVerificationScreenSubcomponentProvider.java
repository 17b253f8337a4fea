/*
 * Returns a fresh JOSimCardVerificationScreenSubcomponentFactory per get call, wired to the stored
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class JOSimCardVerificationScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public JOSimCardVerificationScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read on each call.
        return new JOSimCardVerificationScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
