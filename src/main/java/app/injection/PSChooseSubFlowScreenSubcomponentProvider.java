package app.injection;

import provider.InstanceProvider;

public final class PSChooseSubFlowScreenSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public PSChooseSubFlowScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns a new factory per call, built from the app component and component.self.
        return new PSChooseSubFlowScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
