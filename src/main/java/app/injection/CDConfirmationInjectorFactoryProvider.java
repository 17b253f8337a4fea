/*
 * Each get call builds a fresh CDConfirmationInjectorFactory from the held component's
 * appComponent and self fields and returns it typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDConfirmationInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public CDConfirmationInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CDConfirmationInjectorFactory(component.appComponent, component.self);
    }
}
