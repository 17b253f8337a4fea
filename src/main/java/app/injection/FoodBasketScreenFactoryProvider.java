/*
 * Builds a new FoodBasketScreenInjectorFactory on each get from the activity component's
 * appComponent and self; callers get no shared instance.
 */
package app.injection;

import dagger.internal.Provider;


public final class FoodBasketScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public FoodBasketScreenFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new FoodBasketScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
