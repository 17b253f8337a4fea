/*
 * Supplies a new NGDistributionSubcomponentFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class NGDistributionSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public NGDistributionSubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new NGDistributionSubcomponentFactory(component.appComponent, component.self);
  }
}
