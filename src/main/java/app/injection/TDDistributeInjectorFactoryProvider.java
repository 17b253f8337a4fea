package app.injection;

import providers.DelegateProvider;

/**
 * Hands out a fresh injector factory on each request, tied to this screen component and its app
 * component.
 */
public final class TDDistributeInjectorFactoryProvider implements DelegateProvider<Object> {
    public final ScreenComponent parent;

    public TDDistributeInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    /**
     * Nothing is cached, so every call builds a new factory and callers wanting one instance must
     * keep it.
     */
    @Override
    public final Object get() {
        return new TDDistributeInjectorFactory(parent.appComponent, parent.self);
    }
}
