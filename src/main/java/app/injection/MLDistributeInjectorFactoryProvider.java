/*
 * Provider that returns a new MLDistributeInjectorFactory on every get() call, built from the held
 * activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class MLDistributeInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public MLDistributeInjectorFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new MLDistributeInjectorFactory(this.component.appComponent, this.component.self);
    }
}
