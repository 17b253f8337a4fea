/*
 * Provides a new CardsDistributionBeneficiaryInjectorFactory per get call; nothing is cached, and
 * the components are read from activityComponent when get runs, not at construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class CardsDistributionBeneficiaryFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public CardsDistributionBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CardsDistributionBeneficiaryInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
