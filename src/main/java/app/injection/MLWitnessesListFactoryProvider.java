/*
 * Supplies a new MLWitnessesListScreenSubcomponentFactory per get, taking appComponent and self
 * from the activity component when get runs.
 */
package app.injection;

import dagger.internal.Provider;


public final class MLWitnessesListFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MLWitnessesListFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MLWitnessesListScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
