package app.injection;

public final class PinsDistributionScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public PinsDistributionScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new PinsDistributionScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
