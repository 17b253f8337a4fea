package app.injection;

import providers.DelegateProvider;

/**
 * Creates a fresh injector factory on each get; nothing is reused across calls.
 */
public final class NeSearchByModifyIdInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public NeSearchByModifyIdInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new NeSearchByModifyIdInjectorFactory(parent.appComponent, parent.self);
    }
}
