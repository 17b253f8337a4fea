/*
 * Hands out a fresh MlDistributeScannerInjectorFactory on every get(), using the activity
 * component's appComponent and self, typed as Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class MlDistributeScannerInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public MlDistributeScannerInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MlDistributeScannerInjectorFactory(this.component.appComponent, this.component.self);
    }
}
