/*
 * Every get call returns a new DocumentScannerScreenInjectorFactory wired to the activity
 * component passed in.
 */
package app.injection;

import dagger.internal.Provider;

public final class DocumentScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public DocumentScannerFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // Nothing is cached here, so two calls give two distinct factories.
        return new DocumentScannerScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
