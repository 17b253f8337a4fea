/*
 * Each get returns a new LnsConfirmationScreenInjectorFactory built from the parent
 * ActivityComponent's appComponent and self fields, so no factory instance is shared.
 */
package app.injection;

import dagger.internal.Provider;


public final class LnsConfirmationScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public LnsConfirmationScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new LnsConfirmationScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
