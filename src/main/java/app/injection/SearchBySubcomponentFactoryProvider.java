/*
 * Supplies a new SearchBySubcomponentFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class SearchBySubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public SearchBySubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SearchBySubcomponentFactory(component.appComponent, component.self);
  }
}
