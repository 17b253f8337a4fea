package app.injection;

public final class ObjectProvider1 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider1(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new MLDistributeInjectorFactory on every call; nothing is cached.
     */
    @Override // q9.d_2
    public Object get() {
        return new MLDistributeInjectorFactory(this.component.appComponent, this.component.self);
    }
}
