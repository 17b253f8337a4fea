package app.injection;

import di.DelegateProvider;

/**
 * Each get yields a fresh basket injector factory; nothing is held between calls.
 */
public final class PSFoodDistributionBasketFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public PSFoodDistributionBasketFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new PSFoodDistributionBasketScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
