package app.injection;

public final class FoodFinalCheckInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent component;

  public FoodFinalCheckInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Returns a fresh FoodFinalCheckInjectorFactory on every get() call.
    return new FoodFinalCheckInjectorFactory(component.appComponent, component.self);
  }
}
