/*
 * Produces a new ScopecardsScannerScreenInjectorFactory on every get, built from the
 * subcomponent's appComponent and self fields read at that call.
 */
package app.injection;

import dagger.internal.Provider;

public final class ScopecardsScannerScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public ScopecardsScannerScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new ScopecardsScannerScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
