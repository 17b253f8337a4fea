/*
 * Each get returns a new SimCardsAddWitnessScreenInjectorFactory built from the activity
 * component's appComponent and self fields, with no caching between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class SimCardsAddWitnessScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SimCardsAddWitnessScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        return new SimCardsAddWitnessScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
