package app.injection;

import providers.DelegateProvider;

/**
 * Each get call returns a new ZWCardScannerSubcomponentFactory.
 */
public final class ZWCardScannerFactoryProvider implements DelegateProvider<Object> {
    public final ActivityComponent activityComponent;

    public ZWCardScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // appComponent and self are read at call time.
        return new ZWCardScannerSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }
}
