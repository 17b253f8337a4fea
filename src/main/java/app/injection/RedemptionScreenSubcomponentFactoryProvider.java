/*
 * Supplies a new RedemptionScreenSubcomponentFactory per get, built from the held component's
 * appComponent and self fields; no instance is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class RedemptionScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public RedemptionScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new RedemptionScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
