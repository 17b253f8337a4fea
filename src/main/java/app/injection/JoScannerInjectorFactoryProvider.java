/*
 * Hands out a fresh JoScannerInjectorFactory on each get, built from the activity component's
 * appComponent and self fields and returned as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class JoScannerInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public JoScannerInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new JoScannerInjectorFactory(component.appComponent, component.self);
  }
}
