/*
 * Each get call returns a new VerificationConfirmationInjectorFactory built from the held
 * component's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class VerificationConfirmationFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new VerificationConfirmationInjectorFactory(object.appComponent, object.self);
    }

    public VerificationConfirmationFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
