package app.injection;

/**
 * get() creates a new factory each time, using this subcomponent's app component and self.
 */
public final class ScopecardsScannerScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public ScopecardsScannerScreenInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new ScopecardsScannerScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
