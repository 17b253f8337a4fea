package app.injection;

public final class NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new NECardsDistributionVerifyMethodScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
