package app.injection;

import di.DelegateProvider;

/**
 * Builds a new select-household injector factory on every get call.
 */
public final class ZWSelectHouseholdFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public ZWSelectHouseholdFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new ZWSelectHouseholdInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
