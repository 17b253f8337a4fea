/*
 * Each get constructs a new TDAddWitnessInjectorFactory from the parent ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;


public final class TDAddWitnessInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public TDAddWitnessInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new TDAddWitnessInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
