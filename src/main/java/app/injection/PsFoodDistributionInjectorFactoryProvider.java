package app.injection;

import providers.DelegateProvider;

/**
 * Hands out a new food-distribution injector factory on each request; the result is never cached.
 */
public final class PsFoodDistributionInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public PsFoodDistributionInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new PsFoodDistributionInjectorFactory(parent.appComponent, parent.self);
    }
}
