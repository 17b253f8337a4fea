package app.injection;

import di.DelegateProvider;

/**
 * Each get builds a new card-details injector factory.
 */
public final class CardDetailsFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public CardDetailsFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new CardDetailsInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
