/*
 * Supplies a new FoodFinalCheckInjectorFactory on each get call, built from the wrapped
 * ActivityComponent's appComponent and self fields; nothing is cached.
 */
package app.injection;

import dagger.internal.Provider;

public final class FoodFinalCheckInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public FoodFinalCheckInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new FoodFinalCheckInjectorFactory(component.appComponent, component.self);
  }
}
