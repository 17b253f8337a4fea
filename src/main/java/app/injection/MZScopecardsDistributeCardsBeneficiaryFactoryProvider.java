package app.injection;

import providers.InstanceProvider;

public final class MZScopecardsDistributeCardsBeneficiaryFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public MZScopecardsDistributeCardsBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each call creates a new members-injector factory for the current app and activity
        // components, using self.
        return new MZScopecardsDistributeCardsBeneficiaryMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
