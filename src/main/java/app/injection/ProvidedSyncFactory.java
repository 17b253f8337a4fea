/*
 * Supplies a new ProvidedSync on each get call, built from the wrapped ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class ProvidedSyncFactory implements Provider<Object> {
  public final ActivityComponent component;

  public ProvidedSyncFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProvidedSync(component.appComponent, component.self);
  }
}
