package app.injection;

public final class SRFHandedOverScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent component;

  public SRFHandedOverScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Each get() returns a new injector factory. The components themselves are shared.
    return new SRFHandedOverScreenInjectorFactory(component.appComponent, component.self);
  }
}
