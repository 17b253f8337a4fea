package app.injection;

import providers.DelegateProvider;

/**
 * Each get call builds a new NSCardsDistributionConfirmationSubcomponentFactory.
 */
public final class NSCardsDistributionConfirmationFactoryProvider implements DelegateProvider<Object> {
    public final ActivityComponent activityComponent;

    public NSCardsDistributionConfirmationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Both components are read from activityComponent when get is called.
        return new NSCardsDistributionConfirmationSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
