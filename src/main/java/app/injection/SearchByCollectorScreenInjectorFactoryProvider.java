/*
 * Supplies, for dependency injection, a new SearchByCollectorScreenInjectorFactory built from the
 * stored activity component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;

public final class SearchByCollectorScreenInjectorFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    /**
     * The component is stored as passed, with no null check, and get() dereferences it.
     */
    public SearchByCollectorScreenInjectorFactoryProvider(ActivityComponent component) {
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
