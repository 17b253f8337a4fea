package app.injection;

import di.DelegateProvider;

/**
 * Every get builds a fresh subcomponent factory.
 */
public final class NoAccessFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public NoAccessFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new NoAccessSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
