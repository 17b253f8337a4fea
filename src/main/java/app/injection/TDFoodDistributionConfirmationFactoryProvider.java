package app.injection;

import providers.DelegateProvider;

/**
 * Each get call builds a new TDFoodDistributionConfirmationSubcomponentFactory.
 */
public final class TDFoodDistributionConfirmationFactoryProvider implements DelegateProvider<Object> {
    public final ActivityComponent activityComponent;

    public TDFoodDistributionConfirmationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Both components are read from activityComponent when get is called.
        return new TDFoodDistributionConfirmationSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }


}
