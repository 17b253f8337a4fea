/*
 * Supplies, as an untyped Provider, a fresh BFCardVerificationInjectorFactory on each get call,
 * built from the activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class BFCardVerificationInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public BFCardVerificationInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new BFCardVerificationInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
