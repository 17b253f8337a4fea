package app.injection;

import dagger.internal.Provider;

/**
 * Each get call creates a new NSPinsDistributionConfirmationScreenSubcomponentFactory, using the
 * component's appComponent and self fields.
 */
public final class NSPinsDistributionConfirmationScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public NSPinsDistributionConfirmationScreenSubcomponentFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new NSPinsDistributionConfirmationScreenSubcomponentFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
