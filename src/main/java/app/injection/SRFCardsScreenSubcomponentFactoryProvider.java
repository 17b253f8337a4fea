package app.injection;

import providers.DelegateProvider;

/**
 * Supplies a new subcomponent factory per call, bound to the same app component and screen
 * component.
 */
public final class SRFCardsScreenSubcomponentFactoryProvider implements DelegateProvider<Object> {
    public final ScreenComponent parent;

    public SRFCardsScreenSubcomponentFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    /**
     * No instance is shared, so two calls give two separate factories.
     */
    @Override
    public final Object get() {
        return new SRFCardsScreenSubcomponentFactory(parent.appComponent, parent.self);
    }
}
