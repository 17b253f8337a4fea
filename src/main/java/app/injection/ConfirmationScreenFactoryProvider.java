/*
 * Each get call returns a new ConfirmationScreenInjectorFactory built from the held component's
 * appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class ConfirmationScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new ConfirmationScreenInjectorFactory(object.appComponent, object.self);
    }

    public ConfirmationScreenFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
