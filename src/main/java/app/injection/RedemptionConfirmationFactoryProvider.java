/*
 * Each get builds a new RedemptionConfirmationScreenSubcomponentFactory from the activity
 * component passed to the constructor.
 */
package app.injection;

import dagger.internal.Provider;

public final class RedemptionConfirmationFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public RedemptionConfirmationFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // The app component is taken from that activity component's appComponent field.
        return new RedemptionConfirmationScreenSubcomponentFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
