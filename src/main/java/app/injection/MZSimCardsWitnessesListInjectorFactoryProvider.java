package app.injection;

import providers.DelegateProvider;

/**
 * Supplies a new witnesses-list injector factory per call, built from the app component and this
 * screen component.
 */
public final class MZSimCardsWitnessesListInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public MZSimCardsWitnessesListInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new MZSimCardsWitnessesListInjectorFactory(parent.appComponent, parent.self);
    }
}
