/*
 * Each get() returns a new TDConfirmationSubcomponentFactory built from the activity component's
 * appComponent and self, typed as Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class TDConfirmationSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public TDConfirmationSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TDConfirmationSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
