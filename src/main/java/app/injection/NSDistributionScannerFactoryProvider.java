package app.injection;

import providers.InstanceProvider;

public final class NSDistributionScannerFactoryProvider implements InstanceProvider<Object> {
    public final ActivityComponent activityComponent;

    public NSDistributionScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Each get() builds a fresh factory, so callers do not share one factory instance.
        return new NSDistributionScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
