package app.injection;

import dagger.internal.Provider;

public final class ObjectProvider8 implements Provider<Object> {

    public final ActivityComponent component;

    public ObjectProvider8(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Creates a new AddEditIdInjectorFactory on every call; nothing is cached.
     */
    @Override // Provider
    public Object get() {
        return new AddEditIdInjectorFactory(this.component.appComponent, this.component.self);
    }
}
