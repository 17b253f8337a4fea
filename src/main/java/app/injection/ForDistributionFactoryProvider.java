package app.injection;

import di.DelegateProvider;

/**
 * Creates a new subcomponent factory each time get is called.
 */
public final class ForDistributionFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public ForDistributionFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new ForDistributionSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
