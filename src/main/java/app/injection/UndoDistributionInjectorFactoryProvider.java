/*
 * Each get builds a new UndoDistributionInjectorFactory from the held component's appComponent and
 * self fields, so every caller gets its own factory instance.
 */
package app.injection;

import dagger.internal.Provider;


public final class UndoDistributionInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public UndoDistributionInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new UndoDistributionInjectorFactory(component.appComponent, component.self);
    }
}
