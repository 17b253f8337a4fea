/*
 * Each get builds a new NGDistributeScreenInjectorFactory from the activity component's
 * appComponent and self fields and returns it as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class NGDistributeScreenInjectorFactoryProvider
    implements Provider<Object> {
  public final ActivityComponent component;

  public NGDistributeScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new NGDistributeScreenInjectorFactory(component.appComponent, component.self);
  }
}
