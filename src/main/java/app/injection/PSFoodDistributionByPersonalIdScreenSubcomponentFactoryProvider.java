package app.injection;

public final class PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent activityComponent;

    public PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // No instance is cached: each get() creates a fresh factory from the activity component's
        // appComponent and self.
        return new PSFoodDistributionByPersonalIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
    }
}
