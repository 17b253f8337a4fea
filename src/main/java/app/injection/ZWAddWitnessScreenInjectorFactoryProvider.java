/*
 * Provides a new ZWAddWitnessScreenInjectorFactory for each get call, using the activity
 * component's appComponent and self fields; callers receive it typed as Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class ZWAddWitnessScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ZWAddWitnessScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ZWAddWitnessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
