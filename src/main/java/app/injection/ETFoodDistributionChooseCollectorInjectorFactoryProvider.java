package app.injection;

import providers.DelegateProvider;

/**
 * Creates the collector-choice injector factory on each request from the app component and this
 * screen component.
 */
public final class ETFoodDistributionChooseCollectorInjectorFactoryProvider implements DelegateProvider<Object> {
    public final ScreenComponent parent;

    public ETFoodDistributionChooseCollectorInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    /**
     * A new factory every time; keep the result if one instance must be reused.
     */
    @Override
    public final Object get() {
        return new ETFoodDistributionChooseCollectorInjectorFactory(parent.appComponent, parent.self);
    }
}
