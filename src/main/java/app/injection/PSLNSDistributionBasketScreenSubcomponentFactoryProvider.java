package app.injection;

public final class PSLNSDistributionBasketScreenSubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent component;

  public PSLNSDistributionBasketScreenSubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Each get() yields a new basket-screen subcomponent factory over the same app and activity
    // components.
    return new PSLNSDistributionBasketScreenSubcomponentFactory(
        component.appComponent, component.self);
  }
}
