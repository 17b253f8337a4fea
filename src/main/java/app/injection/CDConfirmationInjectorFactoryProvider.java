package app.injection;

import providers.InstanceProvider;

/**
 * Every get creates a separate CDConfirmationInjectorFactory. component's fields are read at call
 * time, not at construction.
 */
public final class CDConfirmationInjectorFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public CDConfirmationInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CDConfirmationInjectorFactory(component.appComponent, component.self);
    }
}
