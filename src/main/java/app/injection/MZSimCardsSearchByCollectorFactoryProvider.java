package app.injection;

import di.DelegateProvider;

/**
 * Returns a freshly built members-injector factory on every get call.
 */
public final class MZSimCardsSearchByCollectorFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public MZSimCardsSearchByCollectorFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MZSimCardsSearchByCollectorMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
