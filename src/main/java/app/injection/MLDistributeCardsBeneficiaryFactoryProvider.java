/*
 * Each get call builds a new MLDistributeCardsBeneficiaryMembersInjectorFactory from
 * activityComponent's appComponent and self, read at call time; no factory is shared between
 * calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class MLDistributeCardsBeneficiaryFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MLDistributeCardsBeneficiaryFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MLDistributeCardsBeneficiaryMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
