package app.injection;

public final class ObjectProvider2 implements q9.d_2<Object> {

    public final ActivityComponent component;

    public ObjectProvider2(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new MZSimCardsConfirmationScreenSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // q9.d_2
    public Object get() {
        return new MZSimCardsConfirmationScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
