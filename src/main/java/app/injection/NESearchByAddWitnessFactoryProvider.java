package app.injection;

import di.DelegateProvider;

/**
 * Each get builds a separate factory; the previous one is not kept.
 */
public final class NESearchByAddWitnessFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public NESearchByAddWitnessFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new NESearchByAddWitnessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
