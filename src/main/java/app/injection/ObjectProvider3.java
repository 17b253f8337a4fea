package app.injection;

public final class ObjectProvider3 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider3(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new NGBeneficiaryIdentificationInjectorFactory on every call; nothing is cached.
     */
    @Override // q9.d_2
    public Object get() {
        return new NGBeneficiaryIdentificationInjectorFactory(this.component.appComponent, this.component.self);
    }
}
