/*
 * Supplies a new ProvidedObject on each get call, built from the wrapped ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class ProvidedObjectFactory implements Provider<Object> {
  public final ActivityComponent component;

  public ProvidedObjectFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProvidedObject(component.appComponent, component.self);
  }
}
