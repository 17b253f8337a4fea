package app.injection;

import q9.d_2;

/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class MZModifyPhoneNumberScannerFactoryProvider implements d_2<Object> {

    public final ActivityComponent appComponent;

    public MZModifyPhoneNumberScannerFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new factory on every get, reading both components from the held
        // ActivityComponent at call time.
        return new MZModifyPhoneNumberScannerScreenSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
