/*
 * Each get call returns a new phone-number scanner screen subcomponent factory, built from the
 * activity component's parent and self references. It is typed as Object, so the caller must cast.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class MZModifyPhoneNumberScannerFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public MZModifyPhoneNumberScannerFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new MZModifyPhoneNumberScannerScreenSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
