/*
 * Builds a new ZWCardScannerSubcomponentFactory on each get from the activity component's
 * appComponent and self. Nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZWCardScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ZWCardScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ZWCardScannerSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }
}
