package app.injection;

import di.Provider;

/**
 * Each get returns a new subcomponent factory built from the parent's app component and self
 * reference.
 */
public final class NGDistributeScannerScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public NGDistributeScannerScreenSubcomponentFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new NGDistributeScannerScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
