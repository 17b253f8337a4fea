package app.injection;

import provider.InstanceProvider;

public final class ChooseTypeScreenSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public ChooseTypeScreenSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory is created each call. Callers cast the Object result.
        return new ChooseTypeScreenSubcomponentFactory(component.appComponent, component.self);
    }
}
