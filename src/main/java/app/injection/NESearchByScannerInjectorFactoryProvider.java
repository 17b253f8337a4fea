package app.injection;

import provider.InstanceProvider;

public final class NESearchByScannerInjectorFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public NESearchByScannerInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Every get() constructs a new factory tied to both components.
        return new NESearchByScannerInjectorFactory(component.appComponent, component.self);
    }
}
