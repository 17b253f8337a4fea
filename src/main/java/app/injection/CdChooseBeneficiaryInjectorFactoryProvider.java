/*
 * Supplies a new CdChooseBeneficiaryInjectorFactory on every get() call, built from the activity
 * component's appComponent and self fields and returned typed as Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class CdChooseBeneficiaryInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public CdChooseBeneficiaryInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CdChooseBeneficiaryInjectorFactory(this.component.appComponent, this.component.self);
    }
}
