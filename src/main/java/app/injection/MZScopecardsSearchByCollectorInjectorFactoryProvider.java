/*
 * Hands out a new MZScopecardsSearchByCollectorInjectorFactory on every get, built from the parent
 * component's appComponent and self fields and returned as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZScopecardsSearchByCollectorInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public MZScopecardsSearchByCollectorInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MZScopecardsSearchByCollectorInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
