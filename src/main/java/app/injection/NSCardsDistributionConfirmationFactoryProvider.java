/*
 * Each get builds a new NSCardsDistributionConfirmationSubcomponentFactory, the factory defined in
 * this package, from the activity component's appComponent and self.
 */
package app.injection;

import dagger.internal.Provider;


public final class NSCardsDistributionConfirmationFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public NSCardsDistributionConfirmationFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new NSCardsDistributionConfirmationSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
