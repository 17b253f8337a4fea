package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider3 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider3(ActivityComponent component) {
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
