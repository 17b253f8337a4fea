package app.injection;

import providers.InstanceProvider;

public final class MLDistributeCardsBeneficiaryFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public MLDistributeCardsBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() builds a new members-injector factory bound to the app component and self.
        return new MLDistributeCardsBeneficiaryMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
