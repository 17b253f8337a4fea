package app.injection;

import di.Provider;

/**
 * Every get returns a new MlSearchByScreenInjectorFactory. Callers must cast the Object result.
 */
public final class MlSearchByScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public MlSearchByScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MlSearchByScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
