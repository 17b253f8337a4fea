/*
 * Supplies a new ETRationDistributionScannerInjectorFactory on each get call, taking appComponent
 * and self from the parent ActivityComponent held since construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETRationDistributionScannerInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public ETRationDistributionScannerInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ETRationDistributionScannerInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
