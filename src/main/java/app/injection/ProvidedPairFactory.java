package app.injection;

public final class ProvidedPairFactory implements q9.d_2<Object> {
  public final ActivityComponent component;

  public ProvidedPairFactory(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProvidedPair(component.appComponent, component.self);
  }
}
