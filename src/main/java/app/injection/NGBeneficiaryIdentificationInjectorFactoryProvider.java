/*
 * Keeps the activity component so get can build an identification injector factory on demand. Its
 * appComponent and self are read each time get runs, not at construction.
 */
package app.injection;

import dagger.internal.Provider;

public final class NGBeneficiaryIdentificationInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public NGBeneficiaryIdentificationInjectorFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new NGBeneficiaryIdentificationInjectorFactory on every call; nothing is cached.
     */
    @Override // Provider
    public Object get() {
        return new NGBeneficiaryIdentificationInjectorFactory(this.component.appComponent, this.component.self);
    }
}
