package app.injection;

public final class ZWCardVerificationSuccessScreenInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public ZWCardVerificationSuccessScreenInjectorFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new ZWCardVerificationSuccessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
