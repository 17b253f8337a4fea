package app.injection;

import di.Provider;

/**
 * Each get builds a fresh factory from the parent's app component and self reference.
 */
public final class MzSearchByScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public MzSearchByScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MzSearchByScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
