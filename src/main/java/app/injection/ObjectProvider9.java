package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider9 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider9(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // Provider
    public Object get() {
        return new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
