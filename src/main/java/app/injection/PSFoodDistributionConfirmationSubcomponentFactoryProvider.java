/*
 * Each get call returns a new PSFoodDistributionConfirmationSubcomponentFactory built from the
 * activity component's appComponent and self fields. Nothing is cached, so repeated calls yield
 * distinct factories.
 */
package app.injection;

import dagger.internal.Provider;


public final class PSFoodDistributionConfirmationSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public PSFoodDistributionConfirmationSubcomponentFactoryProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new PSFoodDistributionConfirmationSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
