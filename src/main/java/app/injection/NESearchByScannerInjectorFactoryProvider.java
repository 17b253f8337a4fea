/*
 * Returns a new NESearchByScannerInjectorFactory on each get call, tied to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class NESearchByScannerInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public NESearchByScannerInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Both arguments are read from the component at call time.
        return new NESearchByScannerInjectorFactory(component.appComponent, component.self);
    }
}
