/*
 * Supplies, on every get call, a new BFDocumentVerificationSubcomponentFactory tied to the stored
 * activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class BFDocumentVerificationSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public BFDocumentVerificationSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Both arguments are read from the component each time get runs.
        return new BFDocumentVerificationSubcomponentFactory(component.appComponent, component.self);
    }
}
