/*
 * Supplies a fresh AddReturnScannerScreenSubcomponentFactory on every get call, built from the
 * activity component's appComponent and self fields. No instance is cached here.
 */
package app.injection;

import dagger.internal.Provider;


public final class AddReturnScannerScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public AddReturnScannerScreenFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new AddReturnScannerScreenSubcomponentFactory(this.activityComponent.appComponent, activityComponent.self);
    }

}
