/*
 * Supplies NEPersonalIdVerifyScannerScreenSubcomponentFactory instances: each get creates a new
 * one from the held component's appComponent and self fields and returns it as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class NEPersonalIdVerifyScannerScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public NEPersonalIdVerifyScannerScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new NEPersonalIdVerifyScannerScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
