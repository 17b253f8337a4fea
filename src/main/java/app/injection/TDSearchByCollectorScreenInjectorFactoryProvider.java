package app.injection;

public final class TDSearchByCollectorScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent component;

  public TDSearchByCollectorScreenInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Builds a new TD injector factory per get() from the activity's components.
    return new TDSearchByCollectorScreenInjectorFactory(component.appComponent, component.self);
  }
}
