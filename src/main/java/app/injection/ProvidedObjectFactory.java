package app.injection;

/**
 * Builds a new ProvidedObject on every get(); nothing is cached here.
 */
public final class ProvidedObjectFactory implements q9.d_2<Object> {
  public final ActivityComponent component;

  public ProvidedObjectFactory(ActivityComponent component) {
    this.component = component;
  }

  /**
   * Each get() creates a fresh ProvidedPair from the same two components.
   */
  @Override
  public final Object get() {
    return new ProvidedObject(component.appComponent, component.self);
  }
}
