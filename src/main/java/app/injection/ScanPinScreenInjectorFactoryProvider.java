/*
 * Each get builds a fresh ScanPinScreenInjectorFactory from the held component's appComponent and
 * self fields and returns it typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class ScanPinScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ScanPinScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ScanPinScreenInjectorFactory(component.appComponent, component.self);
    }
}
