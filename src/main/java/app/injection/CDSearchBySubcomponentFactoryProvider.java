package app.injection;

import di.Provider;

/**
 * Returns a new CDSearchBySubcomponentFactory per call. Callers must cast the result.
 */
public final class CDSearchBySubcomponentFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public CDSearchBySubcomponentFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new CDSearchBySubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
