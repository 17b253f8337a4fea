/*
 * Returns a new TDSearchByScreenSubcomponentFactory on each get call, bound to the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class TDSearchByScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public TDSearchByScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The application component and self reference are read when get runs.
        return new TDSearchByScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
