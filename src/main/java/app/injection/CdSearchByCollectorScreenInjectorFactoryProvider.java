package app.injection;

/**
 * get() builds a new factory on every call, using this subcomponent's app component and self.
 */
public final class CdSearchByCollectorScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public CdSearchByCollectorScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new CdSearchByCollectorScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
