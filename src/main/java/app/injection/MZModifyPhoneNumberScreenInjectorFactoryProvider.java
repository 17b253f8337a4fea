/*
 * Returns a newly constructed MZModifyPhoneNumberScreenInjectorFactory on every get call, built
 * from the held component's appComponent and self fields; nothing is reused between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZModifyPhoneNumberScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public MZModifyPhoneNumberScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new MZModifyPhoneNumberScreenInjectorFactory(component.appComponent, component.self);
    }
}
