/*
 * On every get call, returns a new BFHouseholdScannerScreenSubcomponentFactory built from the held
 * component's appComponent and self fields. Nothing is cached, so a caller that needs one shared
 * instance must keep it.
 */
package app.injection;

import dagger.internal.Provider;

public final class BFHouseholdScannerScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new BFHouseholdScannerScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public BFHouseholdScannerScreenFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
