package app.injection;

import di.Provider;

/**
 * Every get returns a separate factory instance, typed as Object, built from the parent's
 * components.
 */
public final class SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new SRFReceiveCardsDetailsScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
