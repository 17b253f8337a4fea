/*
 * Each get call yields a new SRFAddCardsScreenSubcomponentFactory bound to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class SRFAddCardsScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SRFAddCardsScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Both arguments are taken from the component at call time.
        return new SRFAddCardsScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
