package app.injection;

import providers.DelegateProvider;

/**
 * Returns a separate injector factory per call, bound to the app component and this screen
 * component.
 */
public final class TdDistributionInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public TdDistributionInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new TdDistributionInjectorFactory(parent.appComponent, parent.self);
    }
}
