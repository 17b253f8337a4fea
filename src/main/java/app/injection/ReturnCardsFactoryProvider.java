/*
 * Returns a fresh ReturnCardsSubcomponentFactory on each get call, bound to the held activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;

public final class ReturnCardsFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public ReturnCardsFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // Nothing is cached between calls.
        return new ReturnCardsSubcomponentFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
