package app.injection;

import di.DelegateProvider;

/**
 * Each get() builds a new factory from the activity's appComponent and self. Nothing is cached.
 */
public final class CDDistributeScannerInjectorFactoryProvider implements DelegateProvider<Object> {

  public final ActivityComponent activityComponent;

  public CDDistributeScannerInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new CDDistributeScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
