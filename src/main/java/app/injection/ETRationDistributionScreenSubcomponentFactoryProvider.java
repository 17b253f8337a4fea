/*
 * On every get, wraps the parent component's appComponent and self into a new
 * ETRationDistributionScreenSubcomponentFactory. Callers receive it as a plain Object and must
 * cast it.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETRationDistributionScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public ETRationDistributionScreenSubcomponentFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ETRationDistributionScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
