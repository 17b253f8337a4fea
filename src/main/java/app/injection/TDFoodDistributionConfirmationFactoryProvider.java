/*
 * Each get returns a newly built TDFoodDistributionConfirmationSubcomponentFactory, taking
 * appComponent and self from the activity component at call time. No instance is kept.
 */
package app.injection;

import dagger.internal.Provider;


public final class TDFoodDistributionConfirmationFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public TDFoodDistributionConfirmationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new TDFoodDistributionConfirmationSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }


}
