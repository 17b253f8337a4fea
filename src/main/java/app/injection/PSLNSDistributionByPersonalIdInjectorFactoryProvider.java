/*
 * Produces a new PSLNSDistributionByPersonalIdInjectorFactory on each get call, wired to the
 * stored activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class PSLNSDistributionByPersonalIdInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public PSLNSDistributionByPersonalIdInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are looked up on the component on each
        // call.
        return new PSLNSDistributionByPersonalIdInjectorFactory(component.appComponent,
                component.self);
    }
}
