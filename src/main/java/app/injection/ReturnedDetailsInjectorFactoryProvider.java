/*
 * Returns a newly created ReturnedDetailsInjectorFactory on each get, built from the activity
 * component's appComponent and self fields; no instance is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class ReturnedDetailsInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ReturnedDetailsInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ReturnedDetailsInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
