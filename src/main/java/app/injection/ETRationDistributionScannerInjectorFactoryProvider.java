package app.injection;

import di.Provider;

/**
 * Every get creates a separate factory instance. The parent component's fields are read at that
 * moment.
 */
public final class ETRationDistributionScannerInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public ETRationDistributionScannerInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ETRationDistributionScannerInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
