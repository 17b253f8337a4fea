/*
 * Supplies a new TDSearchByCollectorScreenInjectorFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class TDSearchByCollectorScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public TDSearchByCollectorScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new TDSearchByCollectorScreenInjectorFactory(component.appComponent, component.self);
  }
}
