package app.injection;

import di.Provider;

/**
 * Returns a new DistributeScreenInjectorFactory per call. Callers must cast the Object result.
 */
public final class DistributeScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public DistributeScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new DistributeScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
