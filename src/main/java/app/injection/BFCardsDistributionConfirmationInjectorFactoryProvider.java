/*
 * Hands out BFCardsDistributionConfirmationInjectorFactory instances through an untyped Dagger
 * Provider tied to one activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class BFCardsDistributionConfirmationInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent parent;

    public BFCardsDistributionConfirmationInjectorFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // Builds a fresh factory on every call from parent.appComponent and parent.self, read at
        // call time; nothing is cached.
        return new BFCardsDistributionConfirmationInjectorFactory(parent.appComponent, parent.self);
    }
}
