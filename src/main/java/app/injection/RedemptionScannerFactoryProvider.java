/*
 * Each get call returns a new redemption scanner screen injector factory, bound to the activity
 * component's parent and self references. The caller must cast the result from Object.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class RedemptionScannerFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public RedemptionScannerFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new RedemptionScannerScreenInjectorFactory(appComponent.appComponent, appComponent.self);
    }
}
