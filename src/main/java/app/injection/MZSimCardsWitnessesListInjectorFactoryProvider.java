/*
 * Supplies MZSimCardsWitnessesListInjectorFactory objects through an untyped Dagger Provider bound
 * to one activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZSimCardsWitnessesListInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent parent;

    public MZSimCardsWitnessesListInjectorFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // Each get creates a new factory; parent.appComponent and parent.self are read when get
        // runs.
        return new MZSimCardsWitnessesListInjectorFactory(parent.appComponent, parent.self);
    }
}
