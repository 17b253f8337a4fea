/*
 * First step of the NG scanner chain. Each get returns a new
 * NGDistributeScannerScreenSubcomponentFactory over the parent's appComponent and self, and its
 * create then yields the injector.
 */
package app.injection;

import dagger.internal.Provider;


public final class NGDistributeScannerScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public NGDistributeScannerScreenSubcomponentFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new NGDistributeScannerScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
