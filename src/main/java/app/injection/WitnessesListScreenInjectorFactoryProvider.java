/*
 * Hands out a new WitnessesListScreenInjectorFactory on each get, built from the subcomponent's
 * appComponent and self as read when get runs.
 */
package app.injection;

import dagger.internal.Provider;

public final class WitnessesListScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public WitnessesListScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new WitnessesListScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
