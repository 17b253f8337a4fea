package app.injection;

import providers.DelegateProvider;

/**
 * Supplies a fresh search-by-name injector factory on every call, tied to this screen component.
 */
public final class BFSearchByNameScreenInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public BFSearchByNameScreenInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new BFSearchByNameScreenInjectorFactory(parent.appComponent, parent.self);
    }
}
