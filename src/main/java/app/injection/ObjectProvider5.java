package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider5 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider5(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new TDDistributeScannerScreenSubcomponentFactory from the app component
     * and component.self.
     */
    @Override // Provider
    public Object get() {
        return new TDDistributeScannerScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
