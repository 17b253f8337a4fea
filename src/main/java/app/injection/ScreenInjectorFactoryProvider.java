package app.injection;

import providers.InstanceProvider;

/**
 * Builds a fresh ScreenInjectorFactory per get, so separate calls never share a factory.
 */
public final class ScreenInjectorFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public ScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ScreenInjectorFactory(component.appComponent, component.self);
    }
}
