/*
 * Gives a new MLSearchByCollectorInjectorFactory on each get, built from the subcomponent's
 * appComponent and self as they stand at that call.
 */
package app.injection;

import dagger.internal.Provider;

public final class MLSearchByCollectorInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public MLSearchByCollectorInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new MLSearchByCollectorInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
