/*
 * Supplies a new BFAddWitnessMembersInjectorFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class BFAddWitnessMembersInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public BFAddWitnessMembersInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new BFAddWitnessMembersInjectorFactory(component.appComponent, component.self);
  }
}
