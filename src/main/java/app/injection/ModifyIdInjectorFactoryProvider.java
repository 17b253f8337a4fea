/*
 * Returns a new ModifyIdInjectorFactory on each get, made from the parent component's appComponent
 * and self fields.
 */
package app.injection;

import dagger.internal.Provider;


public final class ModifyIdInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public ModifyIdInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ModifyIdInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
