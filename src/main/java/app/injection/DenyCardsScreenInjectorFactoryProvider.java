/*
 * Returns a fresh DenyCardsScreenInjectorFactory on every get, passing the subcomponent's
 * appComponent and self as they are read at that moment.
 */
package app.injection;

import dagger.internal.Provider;

public final class DenyCardsScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public DenyCardsScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new DenyCardsScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
