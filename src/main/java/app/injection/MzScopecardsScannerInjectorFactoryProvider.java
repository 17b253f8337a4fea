/*
 * Returns a new MzScopecardsScannerInjectorFactory per get, from the subcomponent's appComponent
 * and self fields read at the time of the call.
 */
package app.injection;

import dagger.internal.Provider;

public final class MzScopecardsScannerInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public MzScopecardsScannerInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new MzScopecardsScannerInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
