/*
 * Every get call constructs a new RedeemedScreenInjectorFactory from the held component's
 * appComponent and self fields and returns it as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class RedeemedScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public RedeemedScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new RedeemedScreenInjectorFactory(component.appComponent, component.self);
    }
}
