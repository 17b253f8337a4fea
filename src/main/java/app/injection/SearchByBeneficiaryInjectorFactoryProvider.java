/*
 * Each get call returns a new SearchByBeneficiaryInjectorFactory tied to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class SearchByBeneficiaryInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SearchByBeneficiaryInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read at call time.
        return new SearchByBeneficiaryInjectorFactory(component.appComponent, component.self);
    }
}
