package app.injection;

import di.DelegateProvider;

public final class CDModifyIdScreenFactoryProvider implements DelegateProvider<Object> {
  public final ActivityComponent subcomponent;

  public CDModifyIdScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Both components are read at call time, and each get() returns a new factory.
    return new CDModifyIdScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);
  }
}
