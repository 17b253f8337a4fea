package app.injection;

import providers.DelegateProvider;

/**
 * Gives out a new injector factory on each get, tied to the app component and this screen
 * component.
 */
public final class BFCardsDistributionConfirmationInjectorFactoryProvider implements DelegateProvider<Object> {
    public final ScreenComponent parent;

    public BFCardsDistributionConfirmationInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    /**
     * Each call allocates a factory, so repeated lookups do not return the same object.
     */
    @Override
    public final Object get() {
        return new BFCardsDistributionConfirmationInjectorFactory(parent.appComponent, parent.self);
    }
}
