/*
 * Provider whose get() builds a fresh MZSimCardsConfirmationScreenSubcomponentFactory on each call
 * from the held activity component's appComponent and self fields. Nothing is cached between
 * calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class MZSimCardsConfirmationScreenSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public MZSimCardsConfirmationScreenSubcomponentFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    @Override // Provider
    public Object get() {
        return new MZSimCardsConfirmationScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
