/*
 * Provider that builds a new AddEditIdInjectorFactory on each get() call, passing the held
 * activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class AddEditIdInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public AddEditIdInjectorFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new AddEditIdInjectorFactory(this.component.appComponent, this.component.self);
    }
}
