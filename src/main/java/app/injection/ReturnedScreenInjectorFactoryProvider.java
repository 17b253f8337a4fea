package app.injection;

import di.Provider;

/**
 * Returns a new ReturnedScreenInjectorFactory on every call and caches nothing. Callers must cast
 * the result.
 */
public final class ReturnedScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public ReturnedScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ReturnedScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
