package app.injection;

import di.Provider;

/**
 * No caching: each call builds a fresh factory from the parent's app component and self reference.
 */
public final class MZScopecardsSearchByCollectorInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public MZScopecardsSearchByCollectorInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new MZScopecardsSearchByCollectorInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
