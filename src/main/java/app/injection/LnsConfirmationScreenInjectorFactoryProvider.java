package app.injection;

import di.Provider;

/**
 * Each get creates a new factory from the parent's app component and self reference. The result is
 * typed as Object.
 */
public final class LnsConfirmationScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public LnsConfirmationScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new LnsConfirmationScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
