package app.injection;

import di.Provider;

/**
 * No caching: every get returns a new DistributeCardsScreenInjectorFactory typed as Object, so
 * callers must cast.
 */
public final class DistributeCardsScreenInjectorFactoryProvider implements Provider<Object> {
	public final ScreenComponent parentComponent;

	public DistributeCardsScreenInjectorFactoryProvider(ScreenComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new DistributeCardsScreenInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
