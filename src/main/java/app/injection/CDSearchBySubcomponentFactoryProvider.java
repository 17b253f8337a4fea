/*
 * Each get builds a new CDSearchBySubcomponentFactory from the parent component's appComponent and
 * self fields; nothing is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDSearchBySubcomponentFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public CDSearchBySubcomponentFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new CDSearchBySubcomponentFactory(parentComponent.appComponent, parentComponent.self);
	}
}
