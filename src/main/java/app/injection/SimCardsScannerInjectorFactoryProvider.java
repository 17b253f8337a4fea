/*
 * Produces a fresh SimCardsScannerInjectorFactory per get call, wired to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class SimCardsScannerInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SimCardsScannerInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Both arguments are taken from the component on each call.
        return new SimCardsScannerInjectorFactory(component.appComponent, component.self);
    }
}
