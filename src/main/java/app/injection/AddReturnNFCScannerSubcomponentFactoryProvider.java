package app.injection;

public final class AddReturnNFCScannerSubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public AddReturnNFCScannerSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new AddReturnNFCScannerSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
