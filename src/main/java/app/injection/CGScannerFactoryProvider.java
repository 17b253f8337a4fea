/*
 * Hands out injector factories for the CG scanner screen, and each get call builds a new
 * CGScannerScreenInjectorFactory.
 */
package app.injection;

import dagger.internal.Provider;

public final class CGScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public CGScannerFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // Both arguments are read from the held activity component, through its appComponent and
        // self fields.
        return new CGScannerScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
