/*
 * Produces a fresh SRFReceiveCardsDetailsScreenSubcomponentFactory on every get from the parent
 * ActivityComponent's appComponent and self fields. Callers get it typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new SRFReceiveCardsDetailsScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
