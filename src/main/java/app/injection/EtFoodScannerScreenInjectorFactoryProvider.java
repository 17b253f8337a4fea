/*
 * Returns a newly built EtFoodScannerScreenInjectorFactory on each get, passing the activity
 * component's appComponent and self; the result is typed as Object, so callers must cast it.
 */
package app.injection;

import dagger.internal.Provider;

public final class EtFoodScannerScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public EtFoodScannerScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new EtFoodScannerScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
