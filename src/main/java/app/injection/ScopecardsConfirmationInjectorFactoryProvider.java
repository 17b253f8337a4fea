/*
 * Supplies a new ScopecardsConfirmationInjectorFactory on every get, built from the activity
 * component's appComponent and self fields read at call time.
 */
package app.injection;

import dagger.internal.Provider;


public final class ScopecardsConfirmationInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ScopecardsConfirmationInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ScopecardsConfirmationInjectorFactory(this.activityComponent.appComponent, activityComponent.self);
    }
}
