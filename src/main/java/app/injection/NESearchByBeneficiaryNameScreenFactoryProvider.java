/*
 * Each get call returns a new NESearchByBeneficiaryNameScreenSubcomponentFactory built from the
 * held component's appComponent and self fields. Nothing is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class NESearchByBeneficiaryNameScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new NESearchByBeneficiaryNameScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public NESearchByBeneficiaryNameScreenFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
