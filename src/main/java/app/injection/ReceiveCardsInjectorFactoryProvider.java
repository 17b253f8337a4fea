/*
 * Each get creates a new ReceiveCardsInjectorFactory from the parent ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;


public final class ReceiveCardsInjectorFactoryProvider implements Provider<Object> {
	public final ActivityComponent parentComponent;

	public ReceiveCardsInjectorFactoryProvider(ActivityComponent parentComponent) {
		this.parentComponent = parentComponent;
	}

	@Override
	public Object get() {
		return new ReceiveCardsInjectorFactory(parentComponent.appComponent, parentComponent.self);
	}
}
