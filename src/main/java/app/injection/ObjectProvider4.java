package app.injection;

public final class ObjectProvider4 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider4(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new PSLNSDistributionEditBasketScreenSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // q9.d_2
    public Object get() {
        return new PSLNSDistributionEditBasketScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
