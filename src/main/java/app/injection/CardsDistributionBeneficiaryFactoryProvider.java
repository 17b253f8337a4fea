package app.injection;

import providers.InstanceProvider;

public final class CardsDistributionBeneficiaryFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public CardsDistributionBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() creates a new factory, so every returned factory builds injectors with their
        // own presenters.
        return new CardsDistributionBeneficiaryInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
