package app.injection;

import provider.InstanceProvider;

public final class ETFoodFinalCheckScreenInjectorFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public ETFoodFinalCheckScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory per call, tied to the app and activity components.
        return new ETFoodFinalCheckScreenInjectorFactory(component.appComponent, component.self);
    }
}
