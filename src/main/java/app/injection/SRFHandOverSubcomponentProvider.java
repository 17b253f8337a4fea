/*
 * Returns a new SRFHandOverSubcomponentFactory on every get call, built from the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class SRFHandOverSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SRFHandOverSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Arguments are read from the component each time.
        return new SRFHandOverSubcomponentFactory(component.appComponent, component.self);
    }
}
