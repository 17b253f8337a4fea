/*
 * Supplies a new SRFHandedOverScreenInjectorFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class SRFHandedOverScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public SRFHandedOverScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SRFHandedOverScreenInjectorFactory(component.appComponent, component.self);
  }
}
