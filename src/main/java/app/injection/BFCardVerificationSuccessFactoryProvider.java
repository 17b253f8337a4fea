package app.injection;

import di.DelegateProvider;

/**
 * Builds a new injector factory on every get call; none is cached.
 */
public final class BFCardVerificationSuccessFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public BFCardVerificationSuccessFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new BFCardVerificationSuccessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
