package app.injection;

import di.Provider;

/**
 * No caching: each get builds a new factory from the parent's app component and self reference.
 */
public final class ETRationDistributionScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public ETRationDistributionScreenSubcomponentFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ETRationDistributionScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
