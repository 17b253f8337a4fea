/*
 * On each get, constructs a fresh MzSearchByScreenInjectorFactory from appComponent and self of
 * the held parent ActivityComponent.
 */
package app.injection;

import dagger.internal.Provider;


public final class MzSearchByScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public MzSearchByScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MzSearchByScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
