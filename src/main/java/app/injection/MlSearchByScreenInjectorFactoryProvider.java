/*
 * Each get builds a new MlSearchByScreenInjectorFactory from the parent ActivityComponent's
 * appComponent and self, with nothing cached.
 */
package app.injection;

import dagger.internal.Provider;


public final class MlSearchByScreenInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public MlSearchByScreenInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MlSearchByScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
