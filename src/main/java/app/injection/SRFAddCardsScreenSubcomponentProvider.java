package app.injection;

import provider.InstanceProvider;

public final class SRFAddCardsScreenSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public SRFAddCardsScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns a fresh factory per call, built from the app component and component.self.
        return new SRFAddCardsScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
