/*
 * Supplies a new CardsHeldScreenInjectorFactory on every get, built from the activity component's
 * appComponent and self fields; callers receive it typed only as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class CardsHeldScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public CardsHeldScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new CardsHeldScreenInjectorFactory(component.appComponent, component.self);
  }
}
