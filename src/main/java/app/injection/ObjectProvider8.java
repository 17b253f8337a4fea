package app.injection;

public final class ObjectProvider8 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider8(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new AddEditIdInjectorFactory on every call; nothing is cached.
     */
    @Override // q9.d_2
    public Object get() {
        return new AddEditIdInjectorFactory(this.component.appComponent, this.component.self);
    }
}
