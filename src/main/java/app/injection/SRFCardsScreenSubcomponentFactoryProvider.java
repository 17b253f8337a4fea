/*
 * Supplies SRFCardsScreenSubcomponentFactory objects through an untyped Dagger Provider for one
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class SRFCardsScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent parent;

    public SRFCardsScreenSubcomponentFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // A new factory per call, built from parent.appComponent and parent.self as read then.
        return new SRFCardsScreenSubcomponentFactory(parent.appComponent, parent.self);
    }
}
