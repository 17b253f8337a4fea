package app.injection;

import di.Provider;

/**
 * Returns a new SY distribution subcomponent factory per call. Callers must cast the Object
 * result.
 */
public final class SYScopecardsDistributionScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public SYScopecardsDistributionScreenSubcomponentFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new SYScopecardsDistributionScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
