/*
 * Returns a fresh VerificationInjectorFactory on each get(), built from the activity component's
 * appComponent and self.
 */
package app.injection;

import dagger.internal.Provider;

public final class VerificationInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public VerificationInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new VerificationInjectorFactory(this.component.appComponent, this.component.self);
    }
}
