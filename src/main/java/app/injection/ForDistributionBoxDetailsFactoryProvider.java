package app.injection;

import di.DelegateProvider;

/**
 * Each get returns a newly created box-details injector factory.
 */
public final class ForDistributionBoxDetailsFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public ForDistributionBoxDetailsFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new ForDistributionBoxDetailsScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
