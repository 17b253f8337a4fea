/*
 * Gives out a new PSFoodDistributionByPersonalIdScreenSubcomponentFactory per get call, created
 * from the activity component's appComponent and self fields and returned as an Object that the
 * caller must cast.
 */
package app.injection;

import dagger.internal.Provider;

public final class PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new PSFoodDistributionByPersonalIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
