package app.injection;

import di.Provider;

/**
 * Builds a fresh TDWitnessesListInjectorFactory on every get. Nothing is cached.
 */
public final class TDWitnessesListInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public TDWitnessesListInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new TDWitnessesListInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
