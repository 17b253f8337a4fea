/*
 * Hands out a new CGVerificationMembersInjectorFactory on every get, built from the held
 * component's appComponent and self; callers receive it as Object and must cast.
 */
package app.injection;

import dagger.internal.Provider;


public final class CGVerificationMembersInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public CGVerificationMembersInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CGVerificationMembersInjectorFactory(component.appComponent, component.self);
    }
}
