/*
 * Each get returns a new PersonalIdScreenInjectorFactory built from the held component's
 * appComponent and self fields; the result is typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class PersonalIdScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public PersonalIdScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PersonalIdScreenInjectorFactory(component.appComponent, component.self);
    }
}
