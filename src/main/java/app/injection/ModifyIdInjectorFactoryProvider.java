package app.injection;

import di.Provider;

/**
 * Each call yields a new ModifyIdInjectorFactory. Callers must cast the Object result.
 */
public final class ModifyIdInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public ModifyIdInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ModifyIdInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
