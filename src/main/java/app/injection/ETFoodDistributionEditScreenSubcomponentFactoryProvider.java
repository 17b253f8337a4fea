package app.injection;

import providers.DelegateProvider;

/**
 * Creates a new edit-screen subcomponent factory on each request from the app component and this
 * screen component.
 */
public final class ETFoodDistributionEditScreenSubcomponentFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public ETFoodDistributionEditScreenSubcomponentFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ETFoodDistributionEditScreenSubcomponentFactory(parent.appComponent, parent.self);
    }
}
