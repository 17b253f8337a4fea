package app.injection;

/**
 * Every get() call returns a new factory tied to this subcomponent's app component and self.
 */
public final class MzScopecardsScannerInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent subcomponent;

  public MzScopecardsScannerInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new MzScopecardsScannerInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
