package app.injection;

public final class ProvidedSessionFactory implements q9.d_2<Object> {
  public final ActivityComponent component;

  public ProvidedSessionFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Creates a new ProvidedSession per get(), bound to this activity component.
    return new ProvidedSession(component.appComponent, component.self);
  }
}
