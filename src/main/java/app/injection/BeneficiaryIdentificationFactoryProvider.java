package app.injection;

import providers.InstanceProvider;

public final class BeneficiaryIdentificationFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public BeneficiaryIdentificationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() returns a new factory over the app component and self.
        return new BeneficiaryIdentificationInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
