package app.injection;

import di.DelegateProvider;

/**
 * A new subcomponent factory is created on every get call.
 */
public final class ETFoodDistributionFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public ETFoodDistributionFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new ETFoodDistributionSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
