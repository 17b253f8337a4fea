/*
 * Yields, on every get, a new CardsDistributionConfirmationScreenInjectorFactory tied to the
 * activity component given to the constructor.
 */
package app.injection;

import dagger.internal.Provider;

public final class CardsDistributionConfirmationScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public CardsDistributionConfirmationScreenInjectorFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // Reads appComponent and self off that component at call time rather than at construction.
        return new CardsDistributionConfirmationScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
