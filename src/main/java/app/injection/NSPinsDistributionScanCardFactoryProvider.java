/*
 * Every get call yields a new scan-card injector factory, built from the activity component's
 * parent and self references. The caller receives it as Object and must cast it.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class NSPinsDistributionScanCardFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public NSPinsDistributionScanCardFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new NSPinsDistributionScanCardInjectorFactory(appComponent.appComponent, appComponent.self);
    }
}
