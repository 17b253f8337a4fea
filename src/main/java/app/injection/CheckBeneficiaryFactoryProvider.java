/*
 * Each get call returns a new CheckBeneficiaryInjectorFactory built from the held component's
 * appComponent and self fields, with no caching.
 */
package app.injection;

import dagger.internal.Provider;

public final class CheckBeneficiaryFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new CheckBeneficiaryInjectorFactory(object.appComponent, object.self);
    }

    public CheckBeneficiaryFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
