/*
 * Each get call returns a new ETFoodFinalCheckScreenInjectorFactory wired to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETFoodFinalCheckScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ETFoodFinalCheckScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read afresh on every call.
        return new ETFoodFinalCheckScreenInjectorFactory(component.appComponent, component.self);
    }
}
