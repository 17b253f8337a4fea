/*
 * Each get call constructs a new DistributeScreenInjectorFactory from the parent component's
 * appComponent and self, with no caching.
 */
package app.injection;

import dagger.internal.Provider;


public final class DistributeScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public DistributeScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new DistributeScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
