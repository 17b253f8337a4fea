package app.injection;

/**
 * Every get() builds a new factory for this activity component, and nothing is cached.
 */
public final class WitnessesListScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public WitnessesListScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new WitnessesListScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
