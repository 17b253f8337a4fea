package app.injection;

import di.DelegateProvider;

/**
 * Returns a newly built injector factory on every call; none is reused.
 */
public final class MzSimCardsSearchByFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public MzSimCardsSearchByFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MzSimCardsSearchByInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
