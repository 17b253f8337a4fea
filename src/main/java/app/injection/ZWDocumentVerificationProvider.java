/*
 * Each get returns a new ZWDocumentVerificationInjectorFactory built from the activity component
 * held here.
 */
package app.injection;

import dagger.internal.Provider;

public final class ZWDocumentVerificationProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public ZWDocumentVerificationProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // The arguments are the held component's appComponent and self fields.
        return new ZWDocumentVerificationInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
