package app.injection;

public final class RedemptionCardsSubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public RedemptionCardsSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new RedemptionCardsSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
