/*
 * Supplies PsFoodDistributionInjectorFactory objects through an untyped Dagger Provider bound to
 * one activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class PsFoodDistributionInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent parent;

    public PsFoodDistributionInjectorFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // Each get creates a new factory; parent.appComponent and parent.self are read when get
        // runs.
        return new PsFoodDistributionInjectorFactory(parent.appComponent, parent.self);
    }
}
