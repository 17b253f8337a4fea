/*
 * Supplies AddCardsScreenSubcomponentFactory instances on demand: each get call builds a new one
 * from the held component's appComponent and self fields, caching nothing.
 */
package app.injection;

import dagger.internal.Provider;


public final class AddCardsScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public AddCardsScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AddCardsScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
