/*
 * Returns a fresh DistributeInjectorFactory on each get(), made from the activity component's
 * appComponent and self.
 */
package app.injection;

import dagger.internal.Provider;

public final class DistributeInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public DistributeInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DistributeInjectorFactory(this.component.appComponent, this.component.self);
    }
}
