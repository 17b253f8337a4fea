package app.injection;

import di.DelegateProvider;

/**
 * Builds a new choose-collector injector factory on every get call.
 */
public final class FoodDistributionChooseCollectorFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public FoodDistributionChooseCollectorFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new FoodDistributionChooseCollectorInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
