package app.injection;

public final class ObjectProvider5 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider5(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new TDDistributeScannerScreenSubcomponentFactory from the app component
     * and component.self.
     */
    @Override // q9.d_2
    public Object get() {
        return new TDDistributeScannerScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
