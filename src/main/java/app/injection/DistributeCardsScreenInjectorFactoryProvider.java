/*
 * Each get returns a fresh DistributeCardsScreenInjectorFactory, built from the parent
 * ActivityComponent's appComponent and self fields and typed only as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class DistributeCardsScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public DistributeCardsScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new DistributeCardsScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
