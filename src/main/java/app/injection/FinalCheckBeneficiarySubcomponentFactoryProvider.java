/*
 * Every get call returns a newly built FinalCheckBeneficiarySubcomponentFactory, made from the
 * held component's appComponent and self fields and typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class FinalCheckBeneficiarySubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public FinalCheckBeneficiarySubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FinalCheckBeneficiarySubcomponentFactory(component.appComponent, component.self);
    }
}
