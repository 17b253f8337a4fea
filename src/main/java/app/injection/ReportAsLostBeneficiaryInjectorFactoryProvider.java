/*
 * Returns a fresh ReportAsLostBeneficiaryInjectorFactory per get call, tied to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ReportAsLostBeneficiaryInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ReportAsLostBeneficiaryInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read on every call.
        return new ReportAsLostBeneficiaryInjectorFactory(component.appComponent, component.self);
    }
}
