/*
 * Returns a new ReturnedScreenInjectorFactory on each get, built from appComponent and self of the
 * held parent component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ReturnedScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public ReturnedScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ReturnedScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
