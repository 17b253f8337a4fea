package app.injection;

import providers.DelegateProvider;

/**
 * Each get returns a new scanner injector factory; keep it if one instance should be reused.
 */
public final class SRFScannerInjectorFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public SRFScannerInjectorFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new SRFScannerInjectorFactory(parent.appComponent, parent.self);
    }
}
