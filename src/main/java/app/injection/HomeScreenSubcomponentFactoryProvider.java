/*
 * Each get builds a new HomeScreenSubcomponentFactory from the held component's appComponent and
 * self fields; no instance is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class HomeScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public HomeScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new HomeScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
