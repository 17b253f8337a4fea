/*
 * Supplies a new BeneficiaryIdentificationInjectorFactory on each get call, reading appComponent
 * and self from the stored activity component at that moment rather than at construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class BeneficiaryIdentificationFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public BeneficiaryIdentificationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new BeneficiaryIdentificationInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
