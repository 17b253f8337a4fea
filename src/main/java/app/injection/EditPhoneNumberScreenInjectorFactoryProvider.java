/*
 * Provides a new EditPhoneNumberScreenInjectorFactory on each get, so callers decide whether to
 * keep one.
 */
package app.injection;

import dagger.internal.Provider;

public final class EditPhoneNumberScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent sessionComponent;

    public EditPhoneNumberScreenInjectorFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        // Both components are taken from the held activity component on each call.
        return new EditPhoneNumberScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
