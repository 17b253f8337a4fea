/*
 * Returns a newly built ScreenInjectorFactory on every get, made from the held component's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;


public final class ScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ScreenInjectorFactory(component.appComponent, component.self);
    }
}
