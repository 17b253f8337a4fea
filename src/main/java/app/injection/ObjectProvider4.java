package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider4 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider4(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new PSLNSDistributionEditBasketScreenSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // Provider
    public Object get() {
        return new PSLNSDistributionEditBasketScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
