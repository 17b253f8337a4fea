/*
 * Each get returns a new SYScopecardsDistributionScreenSubcomponentFactory built from the parent
 * component's appComponent and self, so every caller receives its own factory.
 */
package app.injection;

import dagger.internal.Provider;


public final class SYScopecardsDistributionScreenSubcomponentFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public SYScopecardsDistributionScreenSubcomponentFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new SYScopecardsDistributionScreenSubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
