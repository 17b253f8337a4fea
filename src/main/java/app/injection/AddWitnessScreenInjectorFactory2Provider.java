package app.injection;

import dagger.internal.Provider;


/**
 * Each call creates a new AddWitnessScreenInjectorFactory2 from the parent component's fields.
 */
public final class AddWitnessScreenInjectorFactory2Provider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public AddWitnessScreenInjectorFactory2Provider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new AddWitnessScreenInjectorFactory2(parentComponent.appComponent, parentComponent.self);
	}
}
