package app.injection;

import provider.InstanceProvider;

public final class SRFHandOverSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public SRFHandOverSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Builds a new factory on every call from the app and activity components.
        return new SRFHandOverSubcomponentFactory(component.appComponent, component.self);
    }
}
