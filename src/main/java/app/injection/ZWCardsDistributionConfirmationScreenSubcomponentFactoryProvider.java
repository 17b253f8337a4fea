/*
 * Supplies a fresh ZWCardsDistributionConfirmationScreenSubcomponentFactory on every get call,
 * built from the held component's appComponent and self fields; callers get it as Object and cast
 * it.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZWCardsDistributionConfirmationScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public ZWCardsDistributionConfirmationScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ZWCardsDistributionConfirmationScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
