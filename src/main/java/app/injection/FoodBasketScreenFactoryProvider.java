package app.injection;

import providers.InstanceProvider;

public final class FoodBasketScreenFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public FoodBasketScreenFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // A new factory is created on every call, bound to the same two components.
        return new FoodBasketScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
