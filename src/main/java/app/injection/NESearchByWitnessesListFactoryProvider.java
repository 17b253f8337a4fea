package app.injection;

import di.DelegateProvider;

/**
 * Every get creates a new subcomponent factory from the screen component.
 */
public final class NESearchByWitnessesListFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public NESearchByWitnessesListFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new NESearchByWitnessesListScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
