/*
 * Provider that builds a new TDDistributeScannerScreenSubcomponentFactory on each get() call from
 * the held activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class TDDistributeScannerScreenSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public TDDistributeScannerScreenSubcomponentFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new TDDistributeScannerScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
