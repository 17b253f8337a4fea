/*
 * Provider that returns a new SRFHandedOverDetailsScreenSubcomponentFactory on every get() call,
 * built from the held activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class SRFHandedOverDetailsScreenSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public SRFHandedOverDetailsScreenSubcomponentFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new SRFHandedOverDetailsScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
