/*
 * Returns a new CardsInjectorFactory on every get, built from activityComponent's appComponent and
 * self fields as they are when get is called.
 */
package app.injection;

import dagger.internal.Provider;


public final class CardsFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public CardsFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new CardsInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
