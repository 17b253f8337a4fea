/*
 * Each get makes a separate NSDistributionScannerInjectorFactory over activityComponent's
 * appComponent and self, read when get is called, not at construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class NSDistributionScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public NSDistributionScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new NSDistributionScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
