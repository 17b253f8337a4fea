package app.injection;

import providers.InstanceProvider;

public final class DistributeScannerFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public DistributeScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() builds a new factory, passing self as the activity component.
        return new DistributeScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
