/*
 * Each get call creates a new subcomponent factory for the multiple-beneficiaries personal-ID
 * screen, built from the activity component's parent and self references. It is returned as
 * Object, so the caller must cast.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class NEPersonalIdMultipleBeneficiariesFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public NEPersonalIdMultipleBeneficiariesFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new NEPersonalIdMultipleBeneficiariesSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
