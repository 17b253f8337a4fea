package app.injection;

import di.DelegateProvider;

/**
 * Each get() builds a new factory from the activity's appComponent and self. Nothing is cached.
 */
public final class MLModifyIdScreenSubcomponentFactoryProvider implements DelegateProvider<Object> {

  public final ActivityComponent activityComponent;

  public MLModifyIdScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MLModifyIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
