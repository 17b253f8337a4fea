/*
 * Supplies a new ProvidedSession on each get call, built from the wrapped ActivityComponent's
 * appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class ProvidedSessionFactory implements Provider<Object> {
  public final ActivityComponent component;

  public ProvidedSessionFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProvidedSession(component.appComponent, component.self);
  }
}
