/*
 * Provider that creates a new PSLNSDistributionEditBasketScreenSubcomponentFactory on every get()
 * call, passing the held activity component's appComponent and self fields. No instance is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class PSLNSDistributionEditBasketScreenSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public PSLNSDistributionEditBasketScreenSubcomponentFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new PSLNSDistributionEditBasketScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
