package app.injection;

/**
 * Each get() builds a new factory bound to this activity component, and nothing is cached.
 */
public final class MLSearchByCollectorInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public MLSearchByCollectorInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new MLSearchByCollectorInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
