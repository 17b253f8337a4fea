package app.injection;

public final class CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new CDDistributeCardsBeneficiaryScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
