/*
 * Each get call yields a new MZSimCardsModifyIdScreenSubcomponentFactory bound to the stored
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZSimCardsModifyIdScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public MZSimCardsModifyIdScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are taken from the component on every call.
        return new MZSimCardsModifyIdScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
