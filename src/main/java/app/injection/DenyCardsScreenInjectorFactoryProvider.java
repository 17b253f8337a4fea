package app.injection;

/**
 * Each get() creates a new factory bound to this activity component.
 */
public final class DenyCardsScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public DenyCardsScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new DenyCardsScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
