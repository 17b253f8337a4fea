/*
 * Produces a new EtFoodConfirmationScreenInjectorFactory on each get call, tied to the stored
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class EtFoodConfirmationScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public EtFoodConfirmationScreenInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Its two arguments are looked up on the component whenever get runs.
        return new EtFoodConfirmationScreenInjectorFactory(component.appComponent, component.self);
    }
}
