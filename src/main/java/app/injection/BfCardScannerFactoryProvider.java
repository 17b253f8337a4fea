package app.injection;

import di.DelegateProvider;

/**
 * Every get returns a freshly built scanner injector factory.
 */
public final class BfCardScannerFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public BfCardScannerFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new BfCardScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
