/*
 * On each get, returns a new TDWitnessesListInjectorFactory made from appComponent and self of the
 * parent component.
 */
package app.injection;

import dagger.internal.Provider;


public final class TDWitnessesListInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public TDWitnessesListInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new TDWitnessesListInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
