package app.injection;

import provider.InstanceProvider;

public final class BFDocumentVerificationSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public BFDocumentVerificationSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A fresh factory is returned per call. The Object return type means callers cast it.
        return new BFDocumentVerificationSubcomponentFactory(component.appComponent, component.self);
    }
}
