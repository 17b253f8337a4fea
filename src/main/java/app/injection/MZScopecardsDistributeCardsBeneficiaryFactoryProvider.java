/*
 * Creates a fresh MZScopecardsDistributeCardsBeneficiaryMembersInjectorFactory on each get from
 * the activity component's appComponent and self fields; callers wanting one shared instance must
 * hold on to it.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZScopecardsDistributeCardsBeneficiaryFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MZScopecardsDistributeCardsBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MZScopecardsDistributeCardsBeneficiaryMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
