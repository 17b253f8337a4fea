package app.injection;

import di.DelegateProvider;

/**
 * Returns a new subcomponent factory per call; no instance is stored.
 */
public final class SelectHouseholdIdFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public SelectHouseholdIdFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new SelectHouseholdIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
