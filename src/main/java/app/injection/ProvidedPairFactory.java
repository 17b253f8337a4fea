/*
 * Supplies a new ProvidedPair on each get call, built from the wrapped ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class ProvidedPairFactory implements Provider<Object> {
  public final ActivityComponent component;

  public ProvidedPairFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProvidedPair(component.appComponent, component.self);
  }
}
