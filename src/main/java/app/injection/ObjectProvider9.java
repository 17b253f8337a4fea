package app.injection;

public final class ObjectProvider9 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider9(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // q9.d_2
    public Object get() {
        return new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
