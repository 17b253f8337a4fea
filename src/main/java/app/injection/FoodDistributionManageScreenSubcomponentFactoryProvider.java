/*
 * Supplies a fresh FoodDistributionManageScreenSubcomponentFactory per get call, constructed from
 * the held component's appComponent and self; the result is typed as Object, so users cast it.
 */
package app.injection;

import dagger.internal.Provider;


public final class FoodDistributionManageScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public FoodDistributionManageScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FoodDistributionManageScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
