package app.injection;

import providers.InstanceProvider;

public final class ZwDocumentScannerFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public ZwDocumentScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() returns a new factory tied to this activity component's app component and
        // self.
        return new ZwDocumentScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
