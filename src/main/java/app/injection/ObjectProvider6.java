package app.injection;

public final class ObjectProvider6 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider6(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new SearchByCollectorScreenInjectorFactory on every call; nothing is cached.
     */
    @Override // q9.d_2
    public Object get() {
        return new SearchByCollectorScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
