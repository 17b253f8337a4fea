/*
 * Hands out a new DistributeScannerInjectorFactory per get call, taking appComponent and self from
 * the activity component given at construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class DistributeScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public DistributeScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new DistributeScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
