package app.injection;

import dagger.internal.Provider;


/**
 * Each call creates a new AddWitnessScreenInjectorFactory from the parent component's fields.
 */
public final class AddWitnessScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public AddWitnessScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new AddWitnessScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
