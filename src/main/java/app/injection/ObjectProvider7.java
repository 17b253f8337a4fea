package app.injection;

public final class ObjectProvider7 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider7(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new SRFHandedOverDetailsScreenSubcomponentFactory from the app component
     * and component.self.
     */
    @Override // q9.d_2
    public Object get() {
        return new SRFHandedOverDetailsScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
