package app.injection;

import di.Provider;

/**
 * Returns a fresh TDAddWitnessInjectorFactory per call. Nothing is reused between calls.
 */
public final class TDAddWitnessInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public TDAddWitnessInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new TDAddWitnessInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
