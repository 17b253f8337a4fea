package app.injection;

import di.Provider;

/**
 * Builds a new factory on every get from the parent's app component and self reference.
 */
public final class ReceiveCardsInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public ReceiveCardsInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ReceiveCardsInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
