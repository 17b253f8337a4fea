package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider6 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider6(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new SearchByCollectorScreenInjectorFactory on every call; nothing is cached.
     */
    @Override // Provider
    public Object get() {
        return new SearchByCollectorScreenInjectorFactory(this.component.appComponent, this.component.self);
    }
}
