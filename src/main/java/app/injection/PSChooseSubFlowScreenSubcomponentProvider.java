/*
 * Each get call returns a new PSChooseSubFlowScreenSubcomponentFactory built from the stored
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class PSChooseSubFlowScreenSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public PSChooseSubFlowScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Arguments are read from the component whenever get runs.
        return new PSChooseSubFlowScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
