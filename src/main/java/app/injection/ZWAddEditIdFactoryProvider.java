package app.injection;

import di.DelegateProvider;

/**
 * Returns a new subcomponent factory on each call; none is reused.
 */
public final class ZWAddEditIdFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public ZWAddEditIdFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new ZWAddEditIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
