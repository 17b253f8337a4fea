/*
 * Supplies a new CdSearchByCollectorScreenInjectorFactory on each get, built from the
 * subcomponent's appComponent and self fields as they are when get is called.
 */
package app.injection;

import dagger.internal.Provider;

public final class CdSearchByCollectorScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public CdSearchByCollectorScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new CdSearchByCollectorScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
